/*
 * Singleton that swaps screens inside one RelativeLayout and keeps a back stack whose head is the
 * current screen. changeUI reuses one cached screen per class, changeUINoCreate builds a new one
 * each time, and goBack returns to the previous screen. Each swap pauses the leaving screen,
 * replaces the container's only child, resumes the new screen and sends its ID to observers.
 * setMiddle must be called before any screen is created or shown.
 */
package com.melsalix.qudaoge.view.manager;

import android.content.Context;
import android.os.Bundle;
import android.widget.RelativeLayout;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.Observable;

/**
 * 中间容器的管理：切换界面，记录返回栈，通知标题和底部导航（观察者）当前界面的ID
 */
public class MiddleManager extends Observable {
	/**
	 * Created eagerly when the class loads, so getInstance never returns null.
	 */
	private static MiddleManager instance = new MiddleManager();

	private RelativeLayout middle;
	/**
	 * 用过的界面（changeUI 复用）
	 */
	private Map<String, BaseUI> viewCache = new HashMap<String, BaseUI>();
	/**
	 * 返回栈，栈顶是当前界面
	 */
	private LinkedList<BaseUI> history = new LinkedList<BaseUI>();

	public static MiddleManager getInstance() {
		return instance;
	}

	public void setMiddle(RelativeLayout middle) {
		this.middle = middle;
	}

	/**
	 * 切换界面：用过的界面直接复用
	 */
	public void changeUI(Class<? extends BaseUI> targetClazz, Bundle bundle) {
		BaseUI current = history.peekFirst();
		// Asking for the class already on screen does nothing, so repeated taps do not stack
		// duplicates.
		if (current != null && current.getClass() == targetClazz) {
			return;
		}
		// The bundle is used only when the screen is first created; a cached screen keeps its
		// original bundle.
		BaseUI target = viewCache.get(targetClazz.getName());
		if (target == null) {
			target = create(targetClazz, bundle);
			viewCache.put(targetClazz.getName(), target);
		}
		show(history.peekFirst(), target);
		// One cached screen can appear in the stack several times; going A, B, A leaves three
		// entries.
		history.addFirst(target);
	}

	/**
	 * 切换界面：每次新建（使用新的 bundle），不复用
	 */
	public void changeUINoCreate(Class<? extends BaseUI> targetClazz, Bundle bundle) {
		BaseUI target = create(targetClazz, bundle);
		show(history.peekFirst(), target);
		history.addFirst(target);
	}

	/**
	 * 返回上一个界面
	 * @return 没有上一个界面时 false
	 */
	public boolean goBack() {
		// The last screen is never popped; returning false leaves the back action to the caller.
		if (history.size() <= 1) {
			return false;
		}
		BaseUI leaving = history.removeFirst();
		show(leaving, history.peekFirst());
		return true;
	}

	/**
	 * 清空返回栈，只留当前界面
	 */
	public void cleaView() {
		// Afterwards goBack returns false until another screen is pushed.
		BaseUI current = history.peekFirst();
		history.clear();
		if (current != null) {
			history.addFirst(current);
		}
	}

	private BaseUI create(Class<? extends BaseUI> targetClazz, Bundle bundle) {
		try {
			// Each BaseUI subclass needs a public (Context, Bundle) constructor; init then runs
			// before setListener.
			BaseUI ui = targetClazz.getConstructor(Context.class, Bundle.class)
					.newInstance(middle.getContext(), bundle);
			ui.init();
			ui.setListener();
			return ui;
		} catch (Exception e) {
			throw new RuntimeException("无法创建界面 " + targetClazz.getName(), e);
		}
	}

	private void show(BaseUI leaving, BaseUI target) {
		if (leaving != null) {
			leaving.onPause();
		}
		// The container holds only the target screen's view, which fills it.
		middle.removeAllViews();
		middle.addView(target.getChild(), new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
		target.onResume();
		// Observers are notified only after setChanged.
		setChanged();
		notifyObservers(target.getID());
	}
}
