/*
 * Lets the user change a password. init inflates the form and opens the "userInfo" preferences,
 * and setListener then registers this object as the button's click handler, so init must run
 * first. A click rejects a new password shorter than 6 characters; otherwise it posts MD5 digests
 * of the new and old passwords with the stored user ID. On a result of 1 the password returned by
 * the server is stored under PASSWORD and the Login screen is shown; any other result is reported
 * as a wrong old password and the page goes back.
 */
package com.melsalix.qudaoge.view;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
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

/**
 * 密码修改页
 */
public class MePasswordReset extends BaseUI {
    public MePasswordReset(Context context, Bundle bundle) {
        super(context, bundle);
    }

    private EditText oldPassword, newPassword;
    private Button button;
    /**
     * Plain-text inputs taken from the fields at click time and read again by params() when the
     * request is built.
     */
    private String oPassword, nPassword;
    private SharedPreferences sp;

    @Override
    public void init() {
        showInMiddle = (ViewGroup) View.inflate(context, R.layout.tb_me_password_reset1, null);
        newPassword = (EditText) findViewById(R.id.user_regist_newPassword);
        oldPassword = (EditText) findViewById(R.id.user_regist_oldPassword);
        button = (Button) findViewById(R.id.email_sign_in_button);
        //用户信息储存的地方
        sp = context.getSharedPreferences("userInfo", Context.MODE_PRIVATE);
    }

    @Override
    public void setListener() {
        button.setOnClickListener(this);
    }

    @Override
    public int getID() {
        return 13;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.email_sign_in_button://保存新密码修改
                nPassword = newPassword.getText().toString();
                oPassword = oldPassword.getText().toString();
                // Length check only: "abc12" (5 characters) shows a toast and sends nothing,
                // "abc123" passes; the old password is not checked locally.
                if (nPassword.length() < 6) {
                    PromptManager.showToast(context, "新密码不能小于6位");
                } else{
                    HttpUtils http = new HttpUtils();
                    http.send(HttpRequest.HttpMethod.POST, "https://api.sample-shop.example/index.php?s=/App/UserRegist/savePassword", params(), new RequestCallBack<String>() {
                        @Override
                        public void onFailure(HttpException arg0, String error) {
                            PromptManager.showToast(context, "网络错误，密码修改失败，请稍后重试");
                        }

                        @Override
                        public void onSuccess(ResponseInfo<String> arg0) {
                            String json = arg0.result.toString();

                            RegistRsukt result = JSON.parseObject(json, RegistRsukt.class);
                            if (result.getResult()== 1) {
                                SharedPreferences.Editor edit = sp.edit();
                                // The value stored comes from the response's password field, not
                                // from the local input, so the preferences hold whatever the
                                // server returns.
                                edit.putString("PASSWORD", result.getPassword());
                                edit.commit();//提交修改
                                PromptManager.showToast(context, "修改成功请重新登陆");
                                MiddleManager.getInstance().changeUI(Login.class, null);
                            } else {
                                PromptManager.showToast(context, "旧密码错误请验证后重试");
                                MiddleManager.getInstance().goBack();
                            }
                        }
                    });
                }
                break;
        }
    }

    //修改密码
    private RequestParams params() {
        RequestParams params = new RequestParams();
        // Both passwords are sent as MD5 digests produced by MD5Utils rather than as typed.
        params.addBodyParameter("password", MD5Utils.md5(nPassword));
        params.addBodyParameter("apassword", MD5Utils.md5(oPassword));
        // A missing ID falls back to 0 and is sent as a decimal string.
        int id = sp.getInt("ID", 0);
        String sID = Integer.toString(id);
        params.addBodyParameter("id", sID);
        return params;
    }
}
