/*
 * Lets the user change a phone number with the same flow as the nickname page. The MePosition from
 * the bundle under "position" fills the field, a text watcher gates the save button, and a click
 * posts the number with the stored user ID. The button is enabled only for text that differs from
 * the original, is 11 characters long, passes ValidateUtil.isMobileNO and differs from the
 * LOGINNAME kept in "userInfo". On a result of 1 the number becomes the new LOGINNAME and is
 * broadcast with this class's action, then the UI switches to Me1 and the manager clears its
 * views. Otherwise the server's description is shown and the page goes back.
 */
package com.melsalix.qudaoge.view;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.melsalix.qudaoge.R;
import com.melsalix.qudaoge.bean.MePosition;
import com.melsalix.qudaoge.bean.RegistRsukt;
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

/**
 * 手机信息修改页
 */
public class MePhoneDetail extends BaseUI {
    /**
     * Intent action of the success broadcast; its "data" extra holds a MePosition with the
     * original position and the new number.
     */
    public  static final String action="com.melsalix.qudaoge.view.MePhoneDetail";
    public MePhoneDetail(Context context, Bundle bundle) {
        super(context, bundle);
    }

    private MePosition mePosition;
    private EditText phone;
    private Button baocun;
    private String content;
    private SharedPreferences sp;

    @Override
    public void init() {
        // Created before the bundle check so the field is set even without a bundle; a bundle
        // replaces it with its "position" entry.
        mePosition = new MePosition();
        if (bundle != null) {
            mePosition = (MePosition) bundle.getSerializable("position");
        }
        showInMiddle = (ViewGroup) View.inflate(context, R.layout.tb_me_phone_detial1, null);
        phone= (EditText) findViewById(R.id.me_phone_content);
        // Filled before the watcher is attached, so this prefill triggers no watcher callback.
        phone.setText(mePosition.getContent());
        baocun= (Button) findViewById(R.id.me_phone_baocun);
        //用户信息储存的地方
        sp=context.getSharedPreferences("userInfo", Context.MODE_PRIVATE);

        //检测输入框的改变
        phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                //如果改变后的内容与原信息相同 而且没有新输入的字符 那么保存按钮不可以点击
                if (charSequence.toString().equals(mePosition.getContent())) {
                    if (i2 <= 0) {
                        baocun.setEnabled(false);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                String pho=editable.toString();

                //如果改变后的内容与原信息不相同 而且是11位的手机号 那么保存按钮可以点击
                if (!editable.toString().equals(mePosition.getContent())) {
                    // Example: 10 characters, or 11 that ValidateUtil rejects, disable the button;
                    // 11 that pass and differ from the stored LOGINNAME enable it.
                    if (editable.length() == 11&& ValidateUtil.isMobileNO(pho)) {
                        //判断是不是以前那个手机号如果不是就允许点击保存
                        String pho0=sp.getString("LOGINNAME","");
                        if(!pho0.equals(pho)){
                            baocun.setEnabled(true);
                        }
                    } else {
                        baocun.setEnabled(false);
                    }

                } else {
                    baocun.setEnabled(false);
                }
            }
        });

        //保存手机信息
        baocun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Captured at click time so the request, the preferences and the broadcast all use
                // the submitted number.
                content=phone.getText().toString();
                HttpUtils http=new HttpUtils();
                http.send(HttpRequest.HttpMethod.POST,
                        "http://api.sample-shop.example/index.php?s=/App/UserRegist/savePhone",
                        params(),
                        new RequestCallBack<String>() {
                            @Override
                            public void onFailure(HttpException arg0, String arg1) {
                                PromptManager.showToast(context,"修改失败");
                            }

                            @Override
                            public void onSuccess(ResponseInfo<String> arg0) {

                                String json= arg0.result.toString();
                                RegistRsukt result= JSON.parseObject(json,RegistRsukt.class);
                                if(result.getResult()==1){
                                    SharedPreferences.Editor edit=sp.edit();
                                    // LOGINNAME is overwritten with the new number, so later edits
                                    // on this page compare against it.
                                    edit.putString("LOGINNAME",content);
                                    edit.commit();//提交修改

                                    Intent it=new Intent(action);
                                    MePosition postition=new MePosition();
                                    postition.setPosition(mePosition.getPosition());
                                    postition.setContent(content);
                                    Bundle b=new Bundle();
                                    b.putSerializable("data",postition);
                                    it.putExtras(b);
                                    context.sendBroadcast(it);
                                    PromptManager.showToast(context,"修改成功");
                                    // Success moves to the Me1 screen through changeUINoCreate and
                                    // then calls cleaView on the manager, instead of goBack as in
                                    // the other branch.
                                    MiddleManager.getInstance().changeUINoCreate(Me1.class,null);
                                    MiddleManager.getInstance().cleaView();
                                }else{
                                    // For any result other than 1, the server's desc text is shown
                                    // as the message.
                                    PromptManager.showToast(context,result.getDesc());
                                    MiddleManager.getInstance().goBack();
                                }

                            }
                        });
            }

            //保存手机信息
            private RequestParams params(){
                RequestParams params=new RequestParams();
                params.addBodyParameter("phone",content);
                // The ID defaults to 0 when absent and is sent as a decimal string.
                int id=sp.getInt("ID",0);
                String sID=Integer.toString(id);
                params.addBodyParameter("id",sID);
                return params;
            }
        });
    }

    /**
     * Left empty because the watcher and the click listener are attached in init.
     */
    @Override
    public void setListener() {

    }

    @Override
    public int getID() {
        return 12;
    }

    @Override
    public void onClick(View view) {

    }
}
