/*
 * Search input screen: a search action on the keyboard or a tap on the search text puts the typed
 * text in a Bundle under "searchName" and switches to SearchGoods through MiddleManager. The
 * keyboard path also clears focus, then hides the soft keyboard and switches after 500 ms. init
 * binds the views and the keyboard listener, setListener routes the search and back taps to
 * onClick, and the back tap returns through MiddleManager.goBack.
 */
package com.melsalix.qudaoge.view;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.melsalix.qudaoge.R;
import com.melsalix.qudaoge.view.manager.BaseUI;
import com.melsalix.qudaoge.view.manager.MiddleManager;

/*
 *   搜索输入页面
 */
public class SerchContent extends BaseUI {
	
    private ImageView tb_qudaogo_content_serch_fanhui;
    private EditText serch_edit;
    private TextView  search;

	public SerchContent(Context context, Bundle bundle) {
		super(context, bundle);
	}

	@Override
	public int getID() {
		return 8;
	}

	@Override
	public void init() {//初始化View对象和添加到容器等逻辑处理
		showInMiddle = (ViewGroup) View.inflate(context, R.layout.tb_serch_content1, null);
	    search=(TextView)findViewById(R.id.tb_serch_content_search);
	    tb_qudaogo_content_serch_fanhui=(ImageView)findViewById(R.id.tb_qudaogo_content_serch_fanhui);
	    serch_edit=(EditText)findViewById(R.id.tb_qudaogo_content_serch_edit);
	    serch_edit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			
			@Override
			public boolean onEditorAction(TextView v, int actionId,
					KeyEvent event) {
				if(actionId == EditorInfo.IME_ACTION_SEARCH)
			    {
					String searchName= serch_edit.getText().toString();
					final Bundle bundle=new Bundle();
					bundle.putString("searchName", searchName);
					serch_edit.clearFocus();
					Handler handler = new Handler();
					// The Thread is only posted as a Runnable, so run executes on this Handler's
					// thread after 500 ms and no new thread is started.
					handler.postDelayed(new Thread(){

						@Override
						public void run() {
							super.run();
							InputMethodManager inputManager = (InputMethodManager)serch_edit.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
							inputManager.hideSoftInputFromWindow(serch_edit.getWindowToken(), 0);
							MiddleManager.getInstance().changeUINoCreate(SearchGoods.class,bundle);
						}
						
						
					}, 500);
			         // Returning true consumes the search action; any other action returns false
			         // and gets the editor's default handling.
			         return true;  
			    }
					return false;
				
			}
		});
		
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tb_qudaogo_content_serch_fanhui://返回到上一个页面
		MiddleManager.getInstance().goBack();
		break;
		// Unlike the keyboard path, a tap switches at once and does not hide the keyboard.
		case R.id.tb_serch_content_search://搜索
			String searchName= serch_edit.getText().toString();
			Bundle bundle=new Bundle();
			bundle.putString("searchName", searchName);
			MiddleManager.getInstance().changeUINoCreate(SearchGoods.class,bundle);
			break;
		default:
			break;
		}
	}

	@Override
	public void setListener() {
		search.setOnClickListener(this);
    	tb_qudaogo_content_serch_fanhui.setOnClickListener(this);
	}
}
