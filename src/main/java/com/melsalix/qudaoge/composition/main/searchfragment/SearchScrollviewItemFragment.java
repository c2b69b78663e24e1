/*
 * One page of the search tab strip. It shows a single image, chosen by the model code that
 * newInstance places in the argument Bundle.
 */
package com.melsalix.qudaoge.composition.main.searchfragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melsalix.common.base.BaseFragment;
import com.melsalix.qudaoge.R;

public class SearchScrollviewItemFragment extends BaseFragment {
    private Bundle parameter;
    @BindView(R.id.search_item_image)
    ImageView search_item_image;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search_scrollview_item, container, false);
        unbinder = ButterKnife.bind(this,view);
        // The fragment must be created through newInstance. Without arguments, parameter is null
        // and the lookups below throw a NullPointerException.
        parameter = getArguments();
        // Codes "1", "3", "4", "5" and "6" each select one drawable; any other code leaves the
        // image as the layout defines it. Calling equals on the literal means a missing "model"
        // key does not throw.
        if ("1".equals(parameter.getString("model"))){
            search_item_image.setImageResource(R.drawable.qdg_zl_tb);
        }else if ("3".equals(parameter.getString("model"))){
            search_item_image.setImageResource(R.drawable.qdg_zj_jd);
        }else if ("4".equals(parameter.getString("model"))){
            search_item_image.setImageResource(R.drawable.qdg_zl_pdd);
        }else if ("5".equals(parameter.getString("model"))){
            search_item_image.setImageResource(R.drawable.qdg_zj_sn);
        }else if ("6".equals(parameter.getString("model"))){
            search_item_image.setImageResource(R.drawable.qdg_zj_vph);
        }
        return view;
    }

    /**
     * Stores the code under the key "model", which onCreateView reads back. Arguments set this way
     * are restored when Android recreates the fragment.
     */
    public static SearchScrollviewItemFragment newInstance(String model) {
        Bundle bundle = new Bundle();
        bundle.putString("model",model);
        SearchScrollviewItemFragment searchFragment = new SearchScrollviewItemFragment();
        searchFragment.setArguments(bundle);
        return searchFragment;
    }
}
