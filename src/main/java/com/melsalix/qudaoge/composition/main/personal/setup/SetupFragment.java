/*
 * An activity that shows the logged-in user's avatar and name, replaces the avatar with a
 * square-cropped camera or gallery image, logs out, and opens other account screens. onCreate
 * loads the stored user and wires up the photo helper and the presenter. A successful photo goes
 * to SetupPresenter.uploadImage, whose result returns through setHeaderImage, which updates the
 * image and the stored user. These paths share the user field, which onStart reloads from storage.
 */
package com.melsalix.qudaoge.composition.main.personal.setup;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.melsalix.alertview.AlertView;
import com.melsalix.alertview.OnDismissListener;
import com.melsalix.alertview.OnItemClickListener;
import com.melsalix.common.base.BaseActivity;
import com.melsalix.common.widget.imageview.ExpandImageView;
import com.melsalix.qudaoge.R;
import com.melsalix.qudaoge.composition.main.MainActivity;
import com.melsalix.qudaoge.composition.main.personal.crowd.CrowdActivity;
import com.melsalix.qudaoge.composition.main.personal.password.PasswordActivity;
import com.melsalix.qudaoge.composition.main.personal.phonevaildate.PhoneVaildateActivity;
import com.melsalix.qudaoge.composition.main.personal.setname.SetnameActivity;
import com.melsalix.qudaoge.composition.main.personal.zhifub.ZhifubaoActivity;
import com.melsalix.qudaoge.entities.CheckResultBean;
import com.melsalix.qudaoge.entities.UserBean;
import com.melsalix.qudaoge.util.StatusBarUtil;
import com.melsalix.qudaoge.util.StringUtil.UPushUtil;
import com.melsalix.takephotolibrary.app.TakePhoto;
import com.melsalix.takephotolibrary.app.TakePhotoImpl;
import com.melsalix.takephotolibrary.model.CropOptions;
import com.melsalix.takephotolibrary.model.InvokeParam;
import com.melsalix.takephotolibrary.model.TContextWrap;
import com.melsalix.takephotolibrary.model.TResult;
import com.melsalix.takephotolibrary.permission.InvokeListener;
import com.melsalix.takephotolibrary.permission.PermissionManager;
import com.melsalix.takephotolibrary.permission.TakePhotoInvocationHandler;
import com.statusbar_alexleo.alexstatusbarutilslib.AlexStatusBarUtils;

import java.io.File;
import java.util.List;

import javax.inject.Inject;

import xiaofei.library.datastorage.DataStorageFactory;
import xiaofei.library.datastorage.IDataStorage;
import xiaofei.library.datastorage.util.Condition;

/**
 * Registered with ARouter under this path so it can be opened by route.
 */
@Route(path = "/com/SetupFragment")
public class SetupFragment extends BaseActivity implements SetupContract.View, TakePhoto.TakeResultListener, InvokeListener
        , OnItemClickListener, OnDismissListener {

    @BindView(R.id.slist_goodslist_title_title)
    TextView title;
    @BindView(R.id.setupfragment_username)
    TextView username;
    @BindView(R.id.setfragment_headerimg)
    ExpandImageView headerimg;

    @Inject
    SetupPresenter presenter;
    /**
     * Storage is opened in onCreate; every read below picks users whose isLogin is "1".
     */
    IDataStorage dataStorage;
    /**
     * The logged-in user, set in onCreate and again in onStart; takeSuccess reads its id and
     * setHeaderImage writes its avatar.
     */
    UserBean user;

    private TakePhoto takePhoto;
    /**
     * Held only while a permission check returns WAIT, so onRequestPermissionsResult can pass the
     * same photo call on.
     */
    private InvokeParam invokeParam;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_setup);
        ARouter.getInstance().inject(this);
        StatusBarUtil.setStatusTextColor(true, this);
        // Views are bound here, so title, username and headerimg can be used only after this line.
        unbinder = ButterKnife.bind(this);
        AlexStatusBarUtils.setTranslucentForImageViewInFragment(this, 0);
        title.setText("设置");
        dataStorage = DataStorageFactory.getInstance(this, 0);
        // Assumes at least one stored user has isLogin "1" and uses the first match; get(0) throws
        // IndexOutOfBoundsException when none match.
        List<UserBean> list = dataStorage.load(UserBean.class, new Condition<UserBean>() {
            @Override
            public boolean satisfy(UserBean userBean) {
                return userBean.isLogin.equals("1");
            }
        });
        user = list.get(0);
        headerimg.setImageURI(user.avatar);
        username.setText(user.username);

        // The photo helper is created and restored from the saved state here, before any pick can
        // start.
        getTakePhoto().onCreate(savedInstanceState);
        initView();
    }

    public void initView() {
        // Builds a fresh component on each call and passes this activity as the view, so the
        // injected presenter reports back to this instance.
        DaggerSetupFragmentComponent.builder().appComponent(getAppComponent())
                .setupPresenterModule(new SetupPresenterModule(this))
                .build().inject(this);

    }

    public static SetupFragment newInstance() {
        return new SetupFragment();
    }

    @OnClick(R.id.slist_goodslist_title_back)
    public void back() {
        this.finish();
    }

    @OnClick(R.id.personal_set_headerimg)
    public void setImg() {
        // Passing this as the item listener sends the choice to onItemClick, where index 0 starts
        // the camera and index 1 the gallery.
        new AlertView("上传头像", null, "取消", null, new String[]{"拍照", "从相册中选择"}, this, AlertView.Style.ActionSheet, this)
                .setCancelable(true).show();
    }

    @OnClick(R.id.set_loginout)
    public void loginout() {
        new AlertView("退出登录", null, "取消", null, new String[]{"确定"}, this, AlertView.Style.ActionSheet, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                Log.e("onItemClick", String.valueOf(position));
                // Only the single confirm option, index 0, logs out; any other index does nothing.
                if (position == 0) {
                    List<UserBean> list = dataStorage.load(UserBean.class, new Condition<UserBean>() {
                        @Override
                        public boolean satisfy(UserBean userBean) {
                            return userBean.isLogin.equals("1");
                        }
                    });//获得登录用户的信息
                    if (list.size() > 0) {
                        UserBean user = list.get(0);
                        // Logout sets the stored user's isLogin to "0" under key "1", removes the
                        // push alias and tag, resets MainActivity's saved tab to 0 and restarts
                        // MainActivity.
                        user.isLogin = "0";
                        dataStorage.storeOrUpdate(user, "1");
                        UserBean bean = dataStorage.load(UserBean.class, "1");
                        UPushUtil.deleteAlias(SetupFragment.this,user);
                        UPushUtil.deleteTag(SetupFragment.this,user);
                        MainActivity.posion = 0;
                        // MainActivity.instance must be non-null at this point, because it is used
                        // without a check.
                        MainActivity.instance.selectSavedTab();
                        startActivity(new Intent(SetupFragment.this, MainActivity.class));
                    }
                }
            }
        }).setCancelable(true).show();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Resolves the grant result and hands it, together with the invokeParam saved by invoke,
        // to the permission manager.
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this),
                invokeParam.getMethod());
        // Only a WAIT result stores the call, so that onRequestPermissionsResult can pass it on.
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    @Override
    public void takeSuccess(TResult result) {
        File file = new File(result.getImage().getOriginalPath());
        // Uploads the picked image for the current user's id; the reply arrives later in
        // setHeaderImage.
        presenter.uploadImage(user.id, file);
    }

    @Override
    public void takeFail(TResult result, String msg) {

    }

    @Override
    public void takeCancel() {

    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            // Created lazily, once; the implementation is wrapped in a proxy bound to this
            // activity as InvokeListener, so invoke sees its calls.
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    private CropOptions getCropOptions() {
        CropOptions.Builder builder = new CropOptions.Builder();
        // Equal X and Y aspects ask for a square crop (200:200 is 1:1).
        builder.setAspectX(200).setAspectY(200);
        builder.setWithOwnCrop(false);
        return builder.create();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Camera, gallery and crop results arrive here and must reach the photo helper, which
        // reports back through the TakeResultListener methods of this class.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDismiss(Object o) {

    }

    @Override
    public void onItemClick(Object o, int position) {
        TakePhoto TakePhoto = getTakePhoto();
        // Each pick gets a new file named by the current millisecond under temp on external
        // storage, so earlier crops are not overwritten; for example, time 1000 gives
        // temp/1000.jpg.
        File file = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg");
        if (!file.getParentFile().exists()) file.getParentFile().mkdirs();

        Uri imageUri = Uri.fromFile(file);
        // Position 0 takes a photo and position 1 picks from the gallery, both cropped square into
        // imageUri; any other position does nothing.
        if (position == 0) {
            TakePhoto.onPickFromCaptureWithCrop(imageUri, getCropOptions());
        }
        if (position == 1) {
            TakePhoto.onPickFromGalleryWithCrop(imageUri, getCropOptions());
        }
    }

    @Override
    public void setHeaderImage(CheckResultBean result) {
        // Only a statecode of "0" is applied: the new avatar is shown and saved into the stored
        // user under key "1"; any other code leaves everything unchanged.
        if (result.statecode.equals("0")) {
            user.avatar = result.avatar;
            headerimg.setImageURI(result.avatar);
            dataStorage.storeOrUpdate(user, "1");
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Reloads the user each time the screen starts, so changes stored while another screen was
        // on top show up here; this relies on the same non-empty match as onCreate.
        user = dataStorage.load(UserBean.class, new Condition<UserBean>() {
            @Override
            public boolean satisfy(UserBean userBean) {
                return userBean.isLogin.equals("1");
            }
        }).get(0);
        username.setText(user.username);

    }

    @OnClick(R.id.setupfragment_name)
    public void setname() {
        startActivity(new Intent(this, SetnameActivity.class));
    }

    @OnClick(R.id.setupfragment_zhifubao)
    public void setzhifubao() {
        startActivity(new Intent(this, ZhifubaoActivity.class));
    }

    @OnClick(R.id.setupfragement_phone)
    public void phone() {
        startActivity(new Intent(this, PhoneVaildateActivity.class));
    }

    @OnClick(R.id.setupfragement_password)
    public void password() {
        startActivity(new Intent(this, PasswordActivity.class));
    }

    @OnClick(R.id.setupfragment_crowd)
    public void crowd() {
        startActivity(new Intent(this, CrowdActivity.class));
    }
}
