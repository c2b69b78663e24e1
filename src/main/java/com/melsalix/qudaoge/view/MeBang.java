/*
 * Shows an earnings ranking screen with two tab groups: a header with the current user's own rank,
 * and a pull-to-refresh list of ranked users. One tab group picks the time range (today, last
 * month, total) and the other picks the ranking kind (income or promoted users). The selected tab
 * of each group is recorded as focusability, since only the chosen tab stays focusable, and
 * getfoucevalue turns that into the time and type codes. A tab change or a resume calls
 * getfoucevalue and then getBang, and a pull-down calls getBang alone. The response fills the
 * header and replaces the list adapter.
 */
package com.melsalix.qudaoge.view;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.melsalix.qudaoge.ConstantValue;
import com.melsalix.qudaoge.R;
import com.melsalix.qudaoge.bean.Bang;
import com.melsalix.qudaoge.util.JsonUtil;
import com.melsalix.qudaoge.util.PromptManager;
import com.melsalix.qudaoge.view.manager.BaseUI;
import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.List;

import myinterfacepictureupload.ZQRoundOvalImageView;

/**
 * 类描述:菜单项栏:赚币排行
 */
public class MeBang extends BaseUI {
    private ZQRoundOvalImageView pic;
    private TextView name;
    private TextView count;
    private TextView paiming;
    private LinearLayout jinri;
    private LinearLayout lastmonth;
    private LinearLayout leiji;
    private LinearLayout shouru;
    private LinearLayout tuiguan;
    private TextView jinritext;
    private TextView lastmonthtext;
    private TextView leijitext;
    private TextView shourutext;
    private TextView tuiguangtext;
    private HomeListAdapter homeListAdapter;
    /**
     * Time-range code set by getfoucevalue: "1" for today, "2" for last month, "3" for total. It
     * picks the header and row labels.
     */
    private String time;
    /**
     * Ranking kind set by getfoucevalue: "a" for income, "b" for promoted users. The header and
     * every row use it to choose their label.
     */
    private String type;
    /**
     * Rows of the current list, replaced as a whole by parseData on each response and read by
     * HomeListAdapter.
     */
    private List<Bang> users_list;
    /**
     * The userInfo preferences, read for the stored user ID when the request parameters are built.
     */
    private SharedPreferences sp;
    private PullToRefreshListView bang_list;

	public MeBang(Context context, Bundle bundle) {
		super(context, bundle);
	}

	/**
	 * 初始化View对象
	 */
	@Override
	public void init() {
		// 利用自定义的ViewGroup容器装载View
		showInMiddle = (ViewGroup) View.inflate(context,
                R.layout.tb_me_shourupang, null);
        jinri = (LinearLayout) findViewById(R.id.me_order_jinri);
        lastmonth = (LinearLayout) findViewById(R.id.me_order_lastmonth);
        leiji = (LinearLayout) findViewById(R.id.me_order_leiji);
        shouru = (LinearLayout) findViewById(R.id.me_order_shouru);
        tuiguan = (LinearLayout) findViewById(R.id.me_order_tuiguang);
        pic = (ZQRoundOvalImageView) findViewById(R.id.me_shouru_pic);
        name = (TextView) findViewById(R.id.me_shouru_name);
        count = (TextView) findViewById(R.id.me_shouru_count);
        paiming = (TextView) findViewById(R.id.me_shouru_paiming);
        jinritext = (TextView) findViewById(R.id.me_order_jinri_text);
        lastmonthtext = (TextView) findViewById(R.id.me_order_lastmonth_text);
        leijitext = (TextView) findViewById(R.id.me_order_leiji_text);
        shourutext = (TextView) findViewById(R.id.me_order_shouru_text);
        tuiguangtext = (TextView) findViewById(R.id.me_order_tuiguang_text);
        bang_list = (PullToRefreshListView) findViewById(R.id.tb_me_shourubang_list);
        sp = context.getSharedPreferences("userInfo",
                Context.MODE_PRIVATE);
        // Today and income are made focusable here and painted pink, so a later getfoucevalue can
        // pick them up as the starting selection. Pink #fb3072 marks a selected tab and grey
        // #bbbbbb an unselected one.
        jinri.setFocusable(true);
        jinri.setFocusableInTouchMode(true);
        shouru.setFocusable(true);
        shouru.setFocusableInTouchMode(true);
        jinritext.setTextColor(Color.parseColor("#fb3072"));
        shourutext.setTextColor(Color.parseColor("#fb3072"));
        
        // Pulling down reloads with the current time and type unchanged, and pulling up does
        // nothing.
        bang_list.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase refreshView) {
            	// getBang only starts the request and returns. The refresh indicator is closed
            	// when the response arrives.
            	getBang();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase refreshView) {
            }
        });
	}

	/**
	 * 当界面显示的时候
	 */
	@Override
	public void onResume() {
        // getfoucevalue must run before getBang, because getBang reads time and type when it
        // builds its parameters.
        getfoucevalue();
        getBang();
		super.onResume();
	}

	/**
	 * 设置监听器
	 */
	@Override
	public void setListener() {
        jinri.setOnClickListener(this);
        lastmonth.setOnClickListener(this);
        leiji.setOnClickListener(this);
        shouru.setOnClickListener(this);
        tuiguan.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {

		// Each tap follows the same steps: grey the group's labels, paint the tapped one pink,
		// make every tab in the group unfocusable, make only the tapped tab focusable again, then
		// recompute the codes and reload.
		switch (v.getId()) {
		 //--------------------------今日、上月、累计点击事件----------------------------START
        case R.id.me_order_jinri:
            // requestFocus succeeds only while this tab is still focusable, meaning it is already
            // selected. Tapping the selected tab therefore changes nothing and sends no request.
            boolean jinrib = jinri.requestFocus();
            if (jinrib == false) {
                settimefocustext();
                jinritext.setTextColor(Color.parseColor("#fb3072"));
                settimefocus();
                jinri.setFocusable(true);
                jinri.setFocusableInTouchMode(true);
                getfoucevalue();
                getBang();
            }
            break;
        case R.id.me_order_lastmonth:
            boolean lastmonthb = lastmonth.requestFocus();

            if (lastmonthb == false) {
                settimefocustext();
                lastmonthtext.setTextColor(Color.parseColor("#fb3072"));
                settimefocus();
                lastmonth.setFocusable(true);
                lastmonth.setFocusableInTouchMode(true);
                getfoucevalue();
                getBang();
            }
            break;
        case R.id.me_order_leiji:
            boolean leijib = leiji.requestFocus();

            if (leijib == false) {
                settimefocustext();
                leijitext.setTextColor(Color.parseColor("#fb3072"));
                settimefocus();
                leiji.setFocusable(true);
                leiji.setFocusableInTouchMode(true);
                getfoucevalue();
                getBang();
            }
            break;
        //--------------------------今日、上月、累计点击事件----------------------------END
        //--------------------------收入、推广点击事件----------------------------START
        case R.id.me_order_shouru:
            // The kind group works like the time group but only resets the kind tabs, so the
            // chosen time range is kept.
            boolean shourub = shouru.requestFocus();

            if (shourub == false) {
                settypefocustext();
                shourutext.setTextColor(Color.parseColor("#fb3072"));
                settypefocus();
                shouru.setFocusable(true);
                shouru.setFocusableInTouchMode(true);
                getfoucevalue();
                getBang();
            }
            break;
        case R.id.me_order_tuiguang:
            boolean tuiguanb = tuiguan.requestFocus();

            if (tuiguanb == false) {
                settypefocustext();
                tuiguangtext.setTextColor(Color.parseColor("#fb3072"));
                settypefocus();
                tuiguan.setFocusable(true);
                tuiguan.setFocusableInTouchMode(true);
                getfoucevalue();
                getBang();
            }
            break;
        //--------------------------收入、推广点击事件----------------------------END
		default:
			break;
		}
	}

	@Override
	public int getID() {
		return ConstantValue.MEPANG;
	}
    //修改焦点
    public void settimefocus() {
        jinri.setFocusable(false);
        jinri.setFocusableInTouchMode(false);
        lastmonth.setFocusable(false);
        lastmonth.setFocusableInTouchMode(false);
        leiji.setFocusable(false);
        leiji.setFocusableInTouchMode(false);
    }
    /**
     * Clears focusability on both kind tabs, for the same one-selected-tab rule.
     */
    public void settypefocus() {
        shouru.setFocusable(false);
        shouru.setFocusableInTouchMode(false);
        tuiguan.setFocusable(false);
        tuiguan.setFocusableInTouchMode(false);
    }
    /**
     * Greys every time label before the caller repaints the tapped one pink.
     */
    public void settimefocustext() {
        jinritext.setTextColor(Color.parseColor("#bbbbbb"));
        lastmonthtext.setTextColor(Color.parseColor("#bbbbbb"));
        leijitext.setTextColor(Color.parseColor("#bbbbbb"));
    }
    public void settypefocustext() {
        shourutext.setTextColor(Color.parseColor("#bbbbbb"));
        tuiguangtext.setTextColor(Color.parseColor("#bbbbbb"));
    }
    /**
     * Reads the selection back from focusability, because requestFocus succeeds only on a
     * focusable tab. Example: with income chosen, a tap on last month makes jinri fail and
     * lastmonth succeed, so time becomes "2", and shouru succeeds, so type stays "a". If no tab in
     * a group succeeds, the old code is kept. The calls also move real focus, which ends on the
     * last tab that accepts it.
     */
    public void getfoucevalue(){
        //获取时间选项卡
        boolean jinrifocus = jinri.requestFocus();//今日
        boolean lastmonthfocus = lastmonth.requestFocus();//上月
        boolean leijifocus = leiji.requestFocus();//累计
        //获取不同的排行类型选项卡
        boolean shourufocus = shouru.requestFocus();//收入
        boolean tuiguanfocus = tuiguan.requestFocus();//推广用户

        if (jinrifocus==true) {
            time = "1";
        } else if (lastmonthfocus==true) {
            time = "2";
        } else if (leijifocus==true) {
            time = "3";
        }
        if (shourufocus==true) {
            type = "a";
        } else if (tuiguanfocus==true) {
            type = "b";
        }
    }
    /**
     * Sends one GET for the ranking with the current codes, then updates the header and the list
     * from the callback.
     */
    private void getBang() {
        HttpUtils http = new HttpUtils();
        http.send(HttpRequest.HttpMethod.GET, "http://api.example/index.php?s=/App/UserRank/findrank", paramss(), new RequestCallBack<String>() {

            @Override
            public void onFailure(HttpException error, String msg) {
                // A failed request only closes the pull indicator, and the header and list keep
                // their previous content.
                bang_list.onRefreshComplete();
            }

            @Override
            public void onSuccess(ResponseInfo<String> response) {
                // 通过工具类 ：JsonUtil解析json数据

                String json = response.result.toString();

                // The current user sits under the "user" node and the ranked list under "users".
                // Each is extracted as JSON text and then mapped to Bang.
                String userJson = JsonUtil.getNodeJson(json, "user");

                String usersJson = JsonUtil.getNodeJson(json, "users");

                Bang userBean = JSON.parseObject(userJson, Bang.class);
                
                List<Bang> usersList = JSON.parseArray(usersJson, Bang.class);

                BitmapUtils utils = new BitmapUtils(context);
                // The round image is sized 20 by 20 before loading, and a user without a photo
                // gets the default drawable.
                pic.setW(20);
                pic.setH(20);
                if (userBean.getPhoto() != null) {
                    utils.display(pic, "http://img.example/" + userBean.getPhoto());
                } else {
                    pic.setImageResource(R.drawable.qudaoge_me__bang_default_pic);
                }
                // For income, the number's label follows the time code: "1" reads as yesterday's
                // estimated income, "2" as last month's and "3" as the total. The other kind shows
                // the count of promoted users instead.
                if (type == "a") {
                    count.setVisibility(View.VISIBLE);
                    if (time == "1") {
                        count.setText("昨日预估收入" + userBean.getNum());
                    } else if (time == "2") {
                        count.setText("上月预估收入" + userBean.getNum());
                    } else if (time == "3") {
                        count.setText("累计预估收入" + userBean.getNum());
                    }
                } else {
                    count.setText("推广用户数" + userBean.getNum());
                }
                name.setText(userBean.getUsername());
                paiming.setText(userBean.getRank() + "名");

                // The list is rebuilt from the new rows before the refresh state is checked.
                parseData(usersList);
                //判断是否有刷新到的数据
                if (bang_list.isRefreshing()) {
                    bang_list.onRefreshComplete();
                    if (usersList == null || usersList.isEmpty()) {//如果无最新条目
                        PromptManager.showToast(context, "已是最新内容");
                    }
                }
            }
        });
    }

    /**
     * RequestParams就类似与get请求后边的参数
     */
    private RequestParams paramss() {
    	// When no ID is stored the default 0 is used, so "0" is sent as the id.
    	int id = sp.getInt("ID", 0);
        String userId = Integer.toString(id);

        RequestParams params = new RequestParams();
        params.addQueryStringParameter("id", userId);
        // The "type" parameter carries the time-range code and "p" carries the ranking kind.
        params.addQueryStringParameter("type", time);
        params.addQueryStringParameter("p", type);
        return params;
    }
    // 数据加载成功时的方法 ：

    protected void parseData(List<Bang> result) {
    	// A new adapter is set on every response instead of notifying the old one, so the list
    	// shows exactly the latest rows.
    	users_list = result;
        homeListAdapter = new HomeListAdapter();
        bang_list.setAdapter(homeListAdapter);
    }
    // 静态的内部类使用，加载数据的同时减少了内存的占用

    static class ViewHolder {
        /**
         * Sub-views of one row, looked up once when the row is inflated and kept as the row's tag.
         */
        public ZQRoundOvalImageView me_banglis_pic;
        public TextView me_banglis_name;
        public TextView me_banglis_count;
        public TextView me_banglis_paiming;
    }
    /**
     * Turns users_list into list rows. It reads the outer time and type, so each row is labelled
     * the same way as the header.
     */
    private class HomeListAdapter extends BaseAdapter {
        // 此处使用的是XUtils加载图片
        private BitmapUtils utils;
        public HomeListAdapter() {
            utils = new BitmapUtils(context);
        }
        // 返回数据行
        @Override
        public int getCount() {
            return users_list.size();
        }
        // 返回具体某一行对应的对象
        @Override
        public Bang getItem(int position) {
            return users_list.get(position);
        }
        // 返回具体某一对应行的ID
        @Override
        public long getItemId(int position) {
            // The row position doubles as the item id.
            return position;
        }
        // 返回对应行数的View视图
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Rows are recycled: a new row is inflated and tagged with its holder, while a reused
            // row returns its holder from the tag.
            if (convertView == null) {
                convertView = View.inflate(context, R.layout.me_bang_listview,
                        null);
                holder = new ViewHolder();
                holder.me_banglis_pic = (ZQRoundOvalImageView) convertView
                        .findViewById(R.id.me_banglis_pic);
                holder.me_banglis_name = (TextView) convertView
                        .findViewById(R.id.me_banglis_name);
                holder.me_banglis_count = (TextView) convertView
                        .findViewById(R.id.me_banglis_count);
                holder.me_banglis_paiming = (TextView) convertView
                        .findViewById(R.id.me_banglis_paiming);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            Bang item = getItem(position);
            holder.me_banglis_pic.setW(20);
            holder.me_banglis_pic.setH(20);
            if (item.getPhoto() != null) {
                utils.display(holder.me_banglis_pic,"http://img.example/"+ item.getPhoto());
            } else {
                holder.me_banglis_pic.setImageResource(R.drawable.qudaoge_me__bang_default_pic);
            }
            holder.me_banglis_name.setText(item.getUsername());
            if (type == "a") {
                // Only the first ten rows (positions 0 to 9) show the number, and later rows hide
                // it but keep its space. Both checks set visibility because a recycled row may
                // still carry the state left by another position.
                if(position>9){                            		
                            		holder.me_banglis_count.setVisibility(View.INVISIBLE);
                            	}
            		if(position<=9){
            			holder.me_banglis_count.setVisibility(View.VISIBLE);
            		}
                if (time == "1") {
                    holder.me_banglis_count.setText("昨日预估收入" + item.getNum());
                } else if (time == "2") {
                    holder.me_banglis_count.setText("上月预估收入" + item.getNum());
                } else if (time == "3") {
                    holder.me_banglis_count.setText("累计预估收入" + item.getNum());
                }
            } else {
            	// The same top-ten rule applies to the promoted-users kind.
            	if(position>9){
            		holder.me_banglis_count.setVisibility(View.INVISIBLE);
            	}
            	if(position<=9){
            		holder.me_banglis_count.setVisibility(View.VISIBLE);
            	}
                holder.me_banglis_count.setText("推广用户数" + item.getNum());
            }
            holder.me_banglis_paiming.setText(item.getRank() + "名");	
            return convertView;
        }
    }
}
