/*
 * Lets the user change a nickname. init takes a MePosition from the bundle under "position", shows
 * its content in an EditText, and attaches a text watcher and a save handler. The watcher enables
 * the save button only while the text differs from the original and is 1 to 14 characters long.
 * Saving posts the text together with the user ID kept in the "userInfo" preferences. On a result
 * of 1 the new name is stored under USERNAME and broadcast with this class's action, and the
 * screen goes back. The content field carries the submitted text from the click to the request
 * parameters and the success callback.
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
import com.melsalix.qudaoge.ConstantValue;
import com.melsalix.qudaoge.R;
import com.melsalix.qudaoge.bean.MePosition;
import com.melsalix.qudaoge.bean.RegistRsukt;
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
 * 昵称修改页
 */
public class MeNameDetail extends BaseUI {
    /**
     * Intent action of the broadcast sent after a successful save; its "data" extra carries a
     * MePosition with the edited entry's position and the new name.
     */
    public  static final String action="com.melsalix.qudaoge.view.MeNameDetail";
    public MeNameDetail(Context context, Bundle bundle) {
        super(context, bundle);
    }

    /**
     * Entry being edited: its content is the baseline the watcher compares against, and its
     * position is copied into the broadcast.
     */
    private MePosition mePosition;
    private EditText name;
    private Button baocun;
    private String content;
    private SharedPreferences sp;

    @Override
    public void init() {
        if (bundle != null) {
            mePosition = new MePosition();
            mePosition = (MePosition) bundle.getSerializable("position");
        }
        showInMiddle = (ViewGroup) View.inflate(context, R.layout.tb_me_name_detial1, null);
        name= (EditText) findViewById(R.id.me_name_content);
        // The field is filled before the watcher is attached, so this prefill triggers no watcher
        // callback and the button keeps whatever state the layout gives it.
        name.setText(mePosition.getContent());
        baocun= (Button) findViewById(R.id.me_name_baocun);
        //用户信息储存的地方
        sp=context.getSharedPreferences("userInfo", Context.MODE_PRIVATE);

        //检测输入框的改动
        name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // i2 is the number of characters just inserted; when the text equals the original
                // and nothing was inserted, as after deleting back to the old name, the button is
                // disabled.
                if (charSequence.toString().equals(mePosition.getContent())) {
                    if (i2 <= 0) {
                        baocun.setEnabled(false);
                    }

                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Final decision after every edit: with original "abc", "abcd" (4 characters)
                // enables saving, while "abc", an empty field or any 15-character name disables
                // it.
                if (!editable.toString().equals(mePosition.getContent())) {
                    if (editable.length() > 0 && editable.length() < 15) {
                        baocun.setEnabled(true);
                    } else{
                        baocun.setEnabled(false);
                    }
                } else {
                    baocun.setEnabled(false);
                }
            }
        });

        //保存新昵称
        baocun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Captured at click time so that params() and onSuccess use the same text that was
                // submitted.
                content=name.getText().toString();
                HttpUtils http=new HttpUtils();
                http.send(HttpRequest.HttpMethod.POST,
                        "https://api.sample-shop.example/index.php?s=/App/UserRegist/saveUsername",
                        params(),
                        new RequestCallBack<String>() {
                            @Override
                            public void onFailure(HttpException arg0, String arg1) {
                                PromptManager.showToast(context,"网络异常，请稍后再试");
                            }

                            @Override
                            public void onSuccess(ResponseInfo<String> arg0) {

                                String json= arg0.result.toString();
                                // The body is parsed as a RegistRsukt; only a result of 1 counts
                                // as success, and any other value shows a busy message and still
                                // returns to the previous screen.
                                RegistRsukt result= JSON.parseObject(json,RegistRsukt.class);
                                if(result.getResult()==1){
                                    // commit() writes the preferences synchronously before the
                                    // broadcast is sent, so the stored USERNAME is already updated
                                    // by then.
                                    SharedPreferences.Editor edit=sp.edit();
                                    edit.putString("USERNAME",content);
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
                                    MiddleManager.getInstance().goBack();
                                }else{
                                    PromptManager.showToast(context,"服务器正忙请稍后再试");
                                    MiddleManager.getInstance().goBack();
                                }

                            }
                        });
            }

            //保存新昵称
            private RequestParams params(){
                RequestParams params=new RequestParams();
                params.addBodyParameter("username",content);
                // Falls back to 0 when no ID is stored; the integer is sent as a decimal string,
                // e.g. 42 becomes "42".
                int id=sp.getInt("ID",0);
                String sID=Integer.toString(id);
                params.addBodyParameter("id",sID);
                return params;
            }
        });
    }

    /**
     * Left empty because both listeners are attached in init.
     */
    @Override
    public void setListener() {

    }

    @Override
    public int getID() {
        return ConstantValue.MENAMEDETIAL;
    }

    @Override
    public void onClick(View view) {

    }
}
