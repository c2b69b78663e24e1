/*
 * Lets a user set a new password by typing it twice, then posts it to the server. onClick
 * validates both fields in order: each must be non-empty and at least 6 characters, and they must
 * match. The request carries the phone from GlobalParams and MD5 hashes of both entries, sends the
 * stored session cookies, and on success moves to the login screen and clears the view stack. The
 * cancel and login links leave for the home or login screen in the same way.
 */
package com.melsalix.qudaoge.view;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.melsalix.qudaoge.GlobalParams;
import com.melsalix.qudaoge.R;
import com.melsalix.qudaoge.bean.RegistRsukt;
import com.melsalix.qudaoge.util.MD5Utils;
import com.melsalix.qudaoge.util.PromptManager;
import com.melsalix.qudaoge.view.manager.BaseUI;
import com.melsalix.qudaoge.view.manager.MiddleManager;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

public class PasswordAgrin extends BaseUI {
    private TextView quxiao, login;
    private  EditText regist_yaoqingcode;
    private  EditText regist_password;
    private Button regist;
    /**
     * Static, so values written in onClick are what params() reads; yaoqingcode holds the
     * confirmation entry, not an invitation code.
     */
    private static String yaoqingcode, password;
    private static final int code_SUCCESS = 0;
    private static final int code_FAILURE = 1;
    private static int attemptCount = 0;
    private SharedPreferences sp;

    public PasswordAgrin(Context context, Bundle bundle) {
        super(context, bundle);
    }

    @Override
    public void init() {
        showInMiddle = (ViewGroup) View.inflate(context, R.layout.tb_agrin_password, null);
        quxiao = (TextView) findViewById(R.id.user_regist_quxiao);
        login = (TextView) findViewById(R.id.user_regist_login);
        regist = (Button) findViewById(R.id.user_regist_button);
        regist_password= (EditText) findViewById(R.id.user_regist_password);
        regist_yaoqingcode= (EditText) findViewById(R.id.user_regist_yaoqingcode);
        sp=context.getSharedPreferences("userInfo", Context.MODE_PRIVATE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.user_regist_quxiao:
                MiddleManager.getInstance().changeUI(Home.class, null);
                MiddleManager.getInstance().cleaView();
            break;
            case R.id.user_regist_login:
                MiddleManager.getInstance().changeUI(Login.class, null);
                MiddleManager.getInstance().cleaView();
            break;
            case R.id.user_regist_button:
                // Both values are captured before validation so params() later sees the same
                // strings that passed the checks.
                password=regist_password.getText().toString();
                yaoqingcode=regist_yaoqingcode.getText().toString();
                if(password.equals("")){
                    PromptManager.showToast(context,"必须填写新密码");
                    return;
                }
                // Checks run in a fixed order and stop at the first failure, e.g. "abc12" is
                // rejected as too short before the confirmation field is looked at.
                if(password.length() <6){
                    PromptManager.showToast(context,"新密码不能小于6位");
                    return;
                }

                if(yaoqingcode.equals("")){
                    PromptManager.showToast(context,"必须填确认密码");
                    return;
                }
                if(yaoqingcode.length()<6){
                    PromptManager.showToast(context,"填确认密码不能小于6位");
                    return;
                }
                // Only an exact match is sent; "abcdef" against "abcdeg" passes both length checks
                // but gets the mismatch toast.
                if(password.equals(yaoqingcode)){
                    HttpUtils http=new HttpUtils();
                    // Attaches the shared cookie store so the request carries the session from an
                    // earlier login or check step.
                    http.configCookieStore(GlobalParams.cookieStore);
                    http.send(HttpRequest.HttpMethod.POST,"https://www.app-server.example/index.php?s=/App/UserRegist/user_Password_Save",params(),new RequestCallBack<String>() {
                        @Override
                        public void onFailure(HttpException arg0, String arg1) {
                            PromptManager.showToast(context,"修改失败，请检查网络");
                        }
                        @Override
                        public void onSuccess(ResponseInfo<String> response) {
                             String json=response.result.toString();
                            RegistRsukt result=JSON.parseObject(json,RegistRsukt.class);
                            // Result 1 sends the user to log in again with the new password;
                            // otherwise the server's desc is shown and the form stays as filled.
                            if(result.getResult()==1){

                                MiddleManager.getInstance().changeUI(Login.class,null);
                                MiddleManager.getInstance().cleaView();
                                PromptManager.showToast(context,"修改成功请重新登陆");
                            }else {
                                PromptManager.showToast(context,result.getDesc());
                            }
                        }
                    });
                }else {
                    PromptManager.showToast(context,"两次输入密码不一致");
                }
                break;

        }

    }
    private RequestParams params() {
        RequestParams params = new RequestParams();
        params.addBodyParameter("phone",GlobalParams.PHONE);
        // Both entries are hashed separately, so the server receives two digests to compare rather
        // than plain text.
        params.addBodyParameter("password", MD5Utils.md5(password));
        params.addBodyParameter("qpassword", MD5Utils.md5(yaoqingcode));
        return params;
    }

    @Override
    public void setListener() {
        quxiao.setOnClickListener(this);
        login.setOnClickListener(this);
        regist.setOnClickListener(this);
    }

    @Override
    public int getID() {
        return 17;
    }
}
