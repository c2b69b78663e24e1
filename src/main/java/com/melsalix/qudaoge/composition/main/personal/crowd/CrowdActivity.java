/*
 * Loads the logged-in user's crowd profile options, shows them in a four-column grid, tracks the
 * option picked in each module and the interests the user toggles, and submits both as JSON.
 * onCreate injects the presenter, reads the logged-in UserBean from local storage and asks the
 * presenter for the data. The presenter answers through setCrowdResult, which fills the two
 * selection maps and the adapter. The adapters report taps through the two position listener
 * callbacks, which edit the same maps. submint serializes the maps for updateCrowd, and the
 * outcome arrives in updateCrowdResult.
 */
package com.melsalix.qudaoge.composition.main.personal.crowd;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.melsalix.common.base.BaseActivity;
import com.melsalix.qudaoge.R;
import com.melsalix.qudaoge.entities.CheckResultBean;
import com.melsalix.qudaoge.entities.CrowdBean;
import com.melsalix.qudaoge.entities.UserBean;
import com.melsalix.qudaoge.util.StatusBarUtil;
import com.statusbar_alexleo.alexstatusbarutilslib.AlexStatusBarUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import xiaofei.library.datastorage.DataStorageFactory;
import xiaofei.library.datastorage.IDataStorage;
import xiaofei.library.datastorage.util.Condition;

public class CrowdActivity extends BaseActivity implements CrowdContract.View, CrowdKeywordPositionListener, CrowdInterestKeywordPositionListener {

    @BindView(R.id.personal_crowd_submint)
    Button submint;

    @Inject
    CrowdPresenter presenter;

    private CrowdRecycleAdapter adapter;

    /**
     * Logged-in user read in onCreate; its id is sent with both presenter requests and stored in
     * each interest entry.
     */
    UserBean user;

    /**
     * Maps each single-choice module name to its selected option id; setCrowdResult rebuilds it
     * and getPositionListener overwrites entries.
     */
    private Map<String, String> dict;

    /**
     * Selected interests. Entries restored in setCrowdResult are keyed by option id, while later
     * toggles are keyed by the model value the adapter reports; the map's size decides whether
     * submit is enabled.
     */
    private Map<String, CrowdBean.InterestCommon> dictInterest;

    private RecyclerView crowdRecycleview;

    IDataStorage dataStorage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before findViewById and ButterKnife.bind, which look up views in
        // it.
        setContentView(R.layout.personal_crowd_activity);
        crowdRecycleview = findViewById(R.id.personal_crowd_recyclerview);
        ARouter.getInstance().inject(this);
        StatusBarUtil.setStatusTextColor(true, this);
        unbinder = ButterKnife.bind(this);
        AlexStatusBarUtils.setTranslucentForImageViewInFragment(this, 0);
        // Injects the presenter, so this must run before presenter.getCrowdInfo below.
        initView();
        dataStorage = DataStorageFactory.getInstance(this, 0);
        // Keeps only users whose isLogin is "1"; at least one must exist, since get(0) takes the
        // first match.
        List<UserBean> list = dataStorage.load(UserBean.class, new Condition<UserBean>() {
            @Override
            public boolean satisfy(UserBean o) {
                if (o.isLogin.equals("1")) {
                    return true;
                } else {
                    return false;
                }
            }
        });
        user = list.get(0);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(crowdRecycleview.getContext(), 4, RecyclerView.VERTICAL, false);
        crowdRecycleview.setLayoutManager(gridLayoutManager);
        // The adapter and both listeners are wired before the request below, because
        // setCrowdResult writes into this adapter.
        adapter = new CrowdRecycleAdapter();
        adapter.setListener(this);
        adapter.setInterestListener(this);
        adapter.setEnableLoadMore(true);
        crowdRecycleview.setAdapter(adapter);
        crowdRecycleview.setNestedScrollingEnabled(false);// 禁止嵌套滑动
        presenter.getCrowdInfo(user.id);
    }

    public void initView() {
        DaggerCrowdFragmentComponent
                .builder()
                .appComponent(getAppComponent())
                .crowdPresenterModule(new CrowdPresenterModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void setCrowdResult(CrowdBean result) {
        dict = new HashMap<String, String>();
        dictInterest = new HashMap<String, CrowdBean.InterestCommon>();
        List<String> list = new ArrayList<>();
        adapter.getData().clear();
        for (int i = 0; i < result.crowdinfoList.size(); i++) {
            if (!result.crowdinfoList.get(i).itemType.equals("interest")) {// 不是兴趣标签
                // With no saved relation, each single-choice module defaults to its first option,
                // and the map records "1" for the module rather than that option's id.
                if (result.crowdrelation == null) {//没有属性选择结果
                    result.crowdinfoList.get(i).crowdinfo.get(0).isposition = "1";
                    dict.put(result.crowdinfoList.get(i).module, "1");
                } else {
                    // The saved relation has one field per module name. For a module "age" whose
                    // field holds "3", dict gets age to "3" and the option with id "3" is marked;
                    // a missing field yields "" and marks nothing.
                    String selectedId = getValues(result.crowdinfoList.get(i).module, result.crowdrelation);
                    dict.put(result.crowdinfoList.get(i).module, selectedId);
                    for (int a = 0; a < result.crowdinfoList.get(i).crowdinfo.size(); a++) {
                        if (result.crowdinfoList.get(i).crowdinfo.get(a).id.equals(selectedId)) {
                            result.crowdinfoList.get(i).crowdinfo.get(a).isposition = "1";
                        }
                    }
                }
            } else {
                if (result.interestRelation.size() > 0) {
                    for (CrowdBean.InterestCommon interest : result.interestRelation) {
                        // list is shared across interest modules, so these ids are added again for
                        // each one; contains only checks membership, so the duplicates do not
                        // change which options match.
                        list.add(interest.iid);
                    }
                    for (int a = 0; a < result.crowdinfoList.get(i).crowdinfo.size(); a++) {
                        if (list.contains(result.crowdinfoList.get(i).crowdinfo.get(a).id)) {
                            CrowdBean.InterestCommon interest = new CrowdBean.InterestCommon();
                            interest.iid = result.crowdinfoList.get(i).crowdinfo.get(a).id;
                            interest.userid = user.id;
                            dictInterest.put(result.crowdinfoList.get(i).crowdinfo.get(a).id, interest);
                            result.crowdinfoList.get(i).crowdinfo.get(a).isposition = "1";
                        }
                    }
                }
            }
        }
        adapter.addData(result.crowdinfoList);
        // Sets the submit button's state from the interests just restored.
        setidenable();
    }

    @Override
    public void updateCrowdResult(CheckResultBean result) {
        // Statecode "0" closes the screen; any other code shows the server's message and keeps the
        // screen open.
        if (result.statecode.equals("0")) {
            finish();
        } else {
            showShortToast(result.info);
        }
    }

    // 通过反射读取对象中名为 fieldName 的字段值，取不到时返回空字符串
    public static String getValues(String fieldName, Object obj) {
        Object returnStr = null;
        try {
            // getDeclaredField sees only fields declared on obj's own class, not inherited ones.
            // obj must not be null, because getClass is called inside the try and a null pointer
            // is not among the caught exceptions.
            Field field = obj.getClass().getDeclaredField(fieldName);
            field.setAccessible(true);// 取消安全检查（如果是私有属性和方法）
            returnStr = field.get(obj);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        if (returnStr == null) {
            return "";
        }
        return returnStr.toString();
    }


    @OnClick({R.id.personal_crowd_submint})
    public void submint() {
        // Both maps become JSON objects: dict maps module to option id, and dictInterest maps each
        // key to an object holding iid and userid.
        String dictInterestStr = new Gson().toJson(dictInterest);
        String dictStr = new Gson().toJson(dict);
        presenter.updateCrowd(user.id, dictStr, dictInterestStr);
    }

    @OnClick({R.id.slist_goodslist_title_title})
    public void black() {
        finish();
    }


    @Override
    public void getPositionListener(String model, String id) {
        dict.put(model, id);
    }

    @Override
    public void getInterestPositionListener(String model, String id) {
        // Toggles by key: a second tap on the same model removes its entry. The button state is
        // then recomputed.
        if (dictInterest.containsKey(model)) {
            dictInterest.remove(model);
        } else {
            CrowdBean.InterestCommon interest = new CrowdBean.InterestCommon();
            interest.iid = id;
            interest.userid = user.id;
            dictInterest.put(model, interest);
        }
        setidenable();
    }

    private void setidenable() {
        Boolean enabled = false;
        // Submission needs at least four selected interests. With three, the button stays disabled
        // and is drawn at 30% opacity.
        if (dictInterest.size() >= 4) {
            enabled = true;
        }
        submint.setEnabled(enabled);
        //通过setAlpha()方法来设置Button的透明度
        submint.setAlpha(enabled ? 1f : 0.3f);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Tells the presenter to close its disposables once the screen is gone.
        presenter.closeDisposable();
    }
}
