/*
 * Shows the logged-in user's invite QR code. On creation it loads stored UserBean records and
 * takes the first one whose isLogin is "1". It fills in that user's name and avatar, then encodes
 * CommonParameter.qrcode followed by the user's ycode as a 400×400 bitmap. A long press on the
 * code image renders the content layout and passes that layout to SavePhoto. The title-bar back
 * button closes the screen. Views are injected by ButterKnife inside onCreate, so every view
 * access must come after that call.
 */
package com.melsalix.qudaoge.composition.main.personal.qrcode;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melsalix.common.base.BaseActivity;
import com.melsalix.common.widget.imageview.ExpandImageView;
import com.melsalix.common.widget.percentlayout.PercentLinearLayout;
import com.melsalix.qudaoge.CommonParameter;
import com.melsalix.qudaoge.R;
import com.melsalix.qudaoge.entities.UserBean;
import com.melsalix.qudaoge.util.SavePhoto;
import com.melsalix.qudaoge.util.StatusBarUtil;
import com.melsalix.zxinglibrary.encode.CodeCreator;
import com.statusbar_alexleo.alexstatusbarutilslib.AlexStatusBarUtils;

import java.text.ParseException;
import java.util.List;

import xiaofei.library.datastorage.DataStorageFactory;
import xiaofei.library.datastorage.IDataStorage;
import xiaofei.library.datastorage.util.Condition;

public class QrcodeActivity extends BaseActivity{
    @BindView(R.id.header_image)
    ExpandImageView header_image;
    @BindView(R.id.qrcode_countent)
    PercentLinearLayout qrcode_countent;
    @BindView(R.id.slist_goodslist_title_title)
    TextView title;
    @BindView(R.id.qrcode_image)
    ExpandImageView qrcodeImage;
    @BindView(R.id.qrcode_username)
    TextView qrcode_username;
    IDataStorage dataStorage;
    UserBean user;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.personal_qrcode_activity);
        StatusBarUtil.setStatusTextColor(true,this);
        // Binding must follow setContentView, because the bound views are looked up in the layout
        // that call inflates; the returned unbinder is kept in the inherited field.
        unbinder = ButterKnife.bind(this);
        AlexStatusBarUtils.setTranslucentForImageViewInFragment(this, 0);
        title.setText("二维码邀请");
        dataStorage = DataStorageFactory.getInstance(this, 0);
        // Only records whose isLogin equals the string "1" pass the filter.
        List<UserBean> list = dataStorage.load(UserBean.class, new Condition<UserBean>() {
            @Override
            public boolean satisfy(UserBean o) {
                return o.isLogin.equals("1");
            }
        });
        // The screen needs at least one logged-in record, because with an empty list get(0) throws
        // IndexOutOfBoundsException.
        user = list.get(0);
        qrcode_username.setText(user.username);
        header_image.setImageURI(user.avatar);
        // The content is plain string concatenation: a ycode of "AB12" gives
        // CommonParameter.qrcode + "AB12". Null is passed as the last argument to createQRCode.
        Bitmap bitmap = CodeCreator.createQRCode(CommonParameter.qrcode + user.ycode, 400, 400, null);
        // A null bitmap leaves the image view as it is.
        if(null != bitmap){
            qrcodeImage.setImageBitmap(bitmap);
        }
        qrcodeImage.setOnLongClickListener(new View.OnLongClickListener() {
            @Override

            public boolean onLongClick(View v) {
                // The size of the container as currently laid out; createBitmap throws
                // IllegalArgumentException if either size is zero.
                int width = qrcode_countent.getWidth();
                int height = qrcode_countent.getHeight();

                // RGB_565 stores no alpha, so the canvas is filled white first and areas the
                // layout leaves transparent come out white.
                Bitmap bitmap  = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
                Log.e("bitmap.toString()",bitmap.toString());

                Canvas canvas = new Canvas(bitmap);
                canvas.drawColor(Color.WHITE);
                qrcode_countent.draw(canvas);

                SavePhoto save = new SavePhoto(QrcodeActivity.this);
                try {
                    // SaveBitmapFromView gets the layout view itself. A ParseException is caught
                    // with no action, so the long press is still reported as handled.
                    save.SaveBitmapFromView(qrcode_countent);
                }catch (ParseException e){

                }

                // Returning true consumes the long press, so no click is delivered after it.
                return true;
            }
        });
    }




    /**
     * Bound to the title-bar back view by the matching ViewBinding class.
     */
    @OnClick(R.id.slist_goodslist_title_back)
    public void back(){
        finish();
    }


}
