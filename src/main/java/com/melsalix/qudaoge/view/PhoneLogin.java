/*
 * Logs a user in by phone number and password and then opens the phone-detail screen. The register
 * and forgot-password links are made invisible in init, leaving cancel and the login button as the
 * visible actions. The login button checks the input locally, then posts the phone and an MD5 of
 * the password. On success it clears two cached image entries and the global image before moving
 * on.
 */
package com.melsalix.qudaoge.view;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.melsalix.qudaoge.GlobalParams;
import com.melsalix.qudaoge.R;
import com.melsalix.qudaoge.bean.RegistRsukt;
import com.melsalix.qudaoge.util.MD5Utils;
import com.melsalix.qudaoge.util.PromptManager;
import com.melsalix.qudaoge.util.ValidateUtil;
import com.melsalix.qudaoge.view.manager.BaseUI;
import com.melsalix.qudaoge.view.manager.MiddleManager;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import myinterfacepictureupload.util.ACache;
import myinterfacepictureupload.util.UtilFileDB;

/**
 * 手机号登陆
 */
public class PhoneLogin extends BaseUI {
    private TextView quxiao, regist, login_wjpassword, login_name, login_password;
    private Button login;
    private String loginName, loginPassword;
    private SharedPreferences sp;
   /**
    * Static and reassigned from the context in each init; the success callback uses it to delete
    * cached images.
    */
   static ACache aCache;
    public PhoneLogin(Context context, Bundle bundle) {
        super(context, bundle);
    }

    @Override
    public void init() {
        showInMiddle = (ViewGroup) View.inflate(context, R.layout.tb_login, null);
        quxiao = (TextView) findViewById(R.id.user_login_quxiao);
        regist = (TextView) findViewById(R.id.user_login_regist);
        // The register and forgot-password links keep their listeners but start hidden.
        regist.setVisibility(View.INVISIBLE);
        login = (Button) findViewById(R.id.user_login_button);
        login_name = (TextView) findViewById(R.id.user_login_name);
        login_password = (TextView) findViewById(R.id.user_login_password);
        login_wjpassword = (TextView) findViewById(R.id.user_login_wjpassword);
        login_wjpassword.setVisibility(View.INVISIBLE);
        sp = context.getSharedPreferences("userInfo", Context.MODE_PRIVATE);
        aCache=ACache.get(context);
    }

    @Override
    public void setListener() {
        quxiao.setOnClickListener(this);
        regist.setOnClickListener(this);
        login.setOnClickListener(this);
        login_wjpassword.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.user_login_quxiao:

                MiddleManager.getInstance().goBack();
            break;
            case R.id.user_login_regist:
                MiddleManager.getInstance().changeUI(Regist.class, null);
            break;
            case R.id.user_login_wjpassword:
                MiddleManager.getInstance().changeUI(UserCheck.class, null);
            break;
            case R.id.user_login_button:
                loginName = login_name.getText().toString();
                loginPassword = login_password.getText().toString();
                if(loginName.equals("")){
                    PromptManager.showToast(context,"必须填登陆账号");
                    return;
                }
                // The length check runs first and short-circuits, so a 10-digit entry such as
                // "1380013800" is rejected without calling isMobileNO.
                if(loginName.length()!=11 || !ValidateUtil.isMobileNO(loginName)){
                    PromptManager.showToast(context,"请输入正确的手机号");
                    return;
                }
                if(loginPassword.equals("")){
                    PromptManager.showToast(context,"必须填写登陆密码");
                    return;
                }
                HttpUtils http=new HttpUtils();
                // No cookie store is configured on this request, unlike the password-change
                // screen.
                http.send(HttpRequest.HttpMethod.POST,"https://www.app-server.example/index.php?s=/App/UserRegist/login",params(),new RequestCallBack<String>() {
                    @Override
                    public void onFailure(HttpException arg0, String arg1) {
                        PromptManager.showToast(context,"网络连接失败");
                    }
                    @Override
                    public void onSuccess(ResponseInfo<String> response) {
                        String json=response.result.toString();
                        RegistRsukt result=JSON.parseObject(json,RegistRsukt.class);
                        if(result.getResult()==1){
                            // Clears the "stscimage" and "myimg" entries and the global image so
                            // images held from before this login are not reused.
                            UtilFileDB.DELETEFile(aCache, "stscimage");
                            UtilFileDB.DELETEFile(aCache, "myimg");
                            GlobalParams.img = null;

                            // Moves on only when this screen was opened with a bundle, which is
                            // passed through unchanged to MePhoneDetail; without one a successful
                            // login leaves the user here.
                            if(bundle!=null){
                                MiddleManager.getInstance().changeUINoCreate(MePhoneDetail.class,bundle);
                                MiddleManager.getInstance().cleaView();
                            }
                        }else {
                            // Any result other than 1 is reported as a wrong phone or password,
                            // whatever the server's reason was.
                            PromptManager.showToast(context,"用户名或密码错误");
                            return;
                        }
                    }
                });
                break;
        }
    }
    private RequestParams params() {
        RequestParams params=new RequestParams();
        //手机号
        params.addBodyParameter("phone",loginName);
        //加密密码
        params.addBodyParameter("password", MD5Utils.md5(loginPassword));
      
        // Only the phone and the hashed password are sent.
        return params;
    }

    @Override
    public int getID() {
        return 16;
    }
}
