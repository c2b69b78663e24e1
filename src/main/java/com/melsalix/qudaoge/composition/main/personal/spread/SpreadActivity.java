/*
 * Screen where a logged-in user applies for a role: it shows the stored user's masked phone
 * number, lets them pick a province, city and county, and submits their name and area through the
 * injected presenter. The presenter answers through setSpread; on success the activity stores the
 * returned user and requests the user's role again. setUserRole stores that answer the same way.
 * The fields provinceString, cityString and classify carry the last picked area from the picker
 * callback to submit.
 */
package com.melsalix.qudaoge.composition.main.personal.spread;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.melsalix.common.base.BaseActivity;
import com.melsalix.qudaoge.CommonParameter;
import com.melsalix.qudaoge.R;
import com.melsalix.qudaoge.composition.main.webviewcommon.CWebViewActivity;
import com.melsalix.qudaoge.entities.CheckResultBean;
import com.melsalix.qudaoge.entities.UserBean;
import com.melsalix.qudaoge.util.StatusBarUtil;
import com.statusbar_alexleo.alexstatusbarutilslib.AlexStatusBarUtils;

import java.util.List;

import javax.inject.Inject;

import xiaofei.library.datastorage.DataStorageFactory;
import xiaofei.library.datastorage.IDataStorage;
import xiaofei.library.datastorage.util.Condition;

@Route(path = "/com/SpreadActivity")
public class SpreadActivity extends BaseActivity
    implements SpreadContract.View{

  @BindView(R.id.slist_goodslist_title_title)
  TextView title;
  @BindView(R.id.spread_address)
  TextView address;
  @BindView(R.id.spread_phone)
  TextView phone;
  @BindView(R.id.spread_name)
  EditText username;
  @BindView(R.id.spread_activity_submint)
  Button submint;
  /**
   * These stay empty until an address is picked, so a submit before picking sends empty strings
   * for all three.
   */
  private String provinceString = "";
  private String cityString = "";
  private String classify = "";
  @Inject
  SpreadPresenter presenter;
  IDataStorage dataStorage;
  UserBean user;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.personal_spread_activity);
    StatusBarUtil.setStatusTextColor(true, this);
    // Binding must follow setContentView so the views exist; the returned unbinder goes into the
    // inherited unbinder field.
    unbinder = ButterKnife.bind(this);
    AlexStatusBarUtils.setTranslucentForImageViewInFragment(this, 0);
    title.setText("申请推广大使");
    // Injects the presenter here, before any click can reach submint.
    initView();
    dataStorage = DataStorageFactory.getInstance(this, 0);
    // Loads stored users whose isLogin is "1"; the code expects at least one, because get(0)
    // throws IndexOutOfBoundsException on an empty list.
    List<UserBean> list = dataStorage.load(UserBean.class, new Condition<UserBean>() {
      @Override public boolean satisfy(UserBean object) {
        return object.isLogin.equals("1");
      }
    });
    user = list.get(0);
    // Replaces characters 3 to 6 of the mobile number; for example, "12345678901" is shown as
    // "123****8901".
    phone.setText(new StringBuilder(user.mobile).replace(3,7,"****").toString());
  }

  public void initView() {
    // The activity passes itself as the view, so the presenter's replies come back to setSpread,
    // setUserRole and hiddenProgressDialogView.
    DaggerSpreadFragmentComponent.builder().appComponent(getAppComponent())
        .spreadPresenterModule(new SpreadPresenterModule(this))
        .build().inject(this);
  }

  @OnClick(R.id.slist_goodslist_title_back) public void back(){
    finish();
  }

  @OnClick(R.id.spread_address) public void spread_address() {
    AddressPickTask task = new AddressPickTask(this);
    task.setHideProvince(false);
    task.setHideCounty(false);
    task.setCallback(new AddressPickTask.Callback() {
      // A failed address load is ignored: the label and the three area fields keep their previous
      // values.
      @Override public void onAddressInitFailed() {

      }

      // Overwrites all three area fields together and shows them as province-city-county.
      @Override public void onAddressPicked(Province province, City city, County county) {
        provinceString = province.getAreaName();
        cityString = city.getAreaName();
        classify = county.getAreaName();

        address.setText(provinceString+"-"+cityString+"-"+classify);
      }
    });
    task.execute("辽宁", "沈阳", "沈河");
  }

  @OnClick(R.id.spread_activity_submint) public void submint(){
    // The dialog is hidden again in setSpread once the reply arrives, or when the request fails.
    showProgressDialog();
    // Sends the stored user's id, the typed name, "19" as the role, and the three picked area
    // names.
    presenter.spread(user.id,username.getText().toString(),"19",provinceString,cityString,classify);
  }

  @OnClick(R.id.personal_spread_more) public void more(){
    CWebViewActivity.loadUrl(mContext, CommonParameter.more, "更多详细说明");
  }

  /**
   * On state code "0" the returned user is stored as the logged-in record before reloadUserRole runs.
   * reloadUserRole still sends the id of the user loaded in onCreate.
   */
  @Override public void setSpread(CheckResultBean result) {
    hiddenProgressDialog();
    if (result.statecode.equals("0")) {
      result.user.isLogin="1";
      dataStorage.storeOrUpdate(result.user, "1");
      reloadUserRole();
    } else {
      showLongToast(result.info);
    }
  }

  /**
   * On state code "0" the returned user is marked logged in and stored under "1", the same key
   * setSpread uses; otherwise the server's info text is shown.
   */
  @Override public void setUserRole(CheckResultBean result) {
    hiddenProgressDialog();
    if (result.statecode.equals("0")) {
      result.user.isLogin="1";
      dataStorage.storeOrUpdate(result.user, "1");
    } else {
      showLongToast(result.info);
    }
  }

  @Override public void hiddenProgressDialogView() {
    hiddenProgressDialog();
  }

  /**
   * Shows the dialog again; setUserRole, or a failed request, hides it.
   */
  private void reloadUserRole() {
    showProgressDialog();
    presenter.userRole(user.id);
  }
}
