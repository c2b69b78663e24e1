/*
 * Builds a share screen for one product that arrives through routing. It fills in commission
 * figures, promotional copy text and a hidden poster layout showing price, product image and a QR
 * code. Once the pull-to-refresh fires, it renders that poster into a bitmap. The poster and the
 * product's small images then appear in a picker list; the picked entry decides what showShare
 * sends, and tapping an entry opens a preview over the same ordered list. A toggle swaps the copy
 * text between versions with and without the commission line, and the copy button puts the edited
 * name plus that text on the clipboard.
 */
package com.melsalix.qudaoge.composition.main.detailsfragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.example.imagepreview.GPreviewBuilder;
import com.example.imagepreview.entity.DiskCache;
import com.melsalix.common.widget.imageview.ExpandImageView;
import com.melsalix.qudaoge.CommonParameter;
import com.melsalix.qudaoge.R;
import com.melsalix.qudaoge.composition.main.activitybase.MainBaseActivity;
import com.melsalix.qudaoge.entities.DetailsBean;
import com.melsalix.qudaoge.util.StatusBarUtil;
import com.melsalix.qudaoge.util.StringUtil.StringUtil;
import com.melsalix.zxinglibrary.encode.CodeCreator;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.statusbar_alexleo.alexstatusbarutilslib.AlexStatusBarUtils;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/com/DetailsShareFragment")
public class DetailsShareFragment extends MainBaseActivity {
    //mode
    @Autowired
    DetailsBean.goodsInfo goods;
    //view
    @BindView(R.id.slist_goodslist_title_title)
    TextView title;
    @BindView(R.id.details_share_title)
    TextView share_title;
    @BindView(R.id.details_share_goods_name)
    EditText share_name;
    @BindView(R.id.copy_text)
    TextView copy_text;
    @BindView(R.id.copy_tkl)
    Button copy_tkl;
    @BindView(R.id.selected_image)
    ExpandImageView selected_image;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    //recyclerlist
    private RecyclerView recyclerView;
    //data
    private Bitmap bitmap;
    private ImageView mView;
    /**
     * Poster layout that the delayed refresh task draws into bitmap; it is looked up by id rather
     * than bound.
     */
    private ScrollView posterView;
    /**
     * Picker index: 0 means the rendered poster, and n > 0 means goods.small_images.get(n - 1).
     * Both showShare and the adapter's highlight read it.
     */
    private int selected = 0;
    /**
     * Preview entries in adapter order: the "DrawableKey" poster first, then one URL per small
     * image.
     */
    private ArrayList<ImagesViewInfo> mThumbViewInfoList = new ArrayList<>();
    String type = "";
    /**
     * Truncated commission amount that goes into the "最高再返" line of text.
     */
    String commis = "0";
    /**
     * text carries the commission line and nostext does not; isselected switches copy_text between
     * them.
     */
    String text = "";
    String nostext = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.goods_details_share_fragment);
        // Injection must run before goods is read below; otherwise goods stays unset.
        ARouter.getInstance().inject(this);
        StatusBarUtil.setStatusTextColor(true, this); // 代码动态改变状态栏文字颜色

        unbinder = ButterKnife.bind(this);
        AlexStatusBarUtils.setTranslucentForImageViewInFragment(this, 0);
        title.setText("创建分享");
        selected_image.setSelected(true);
        String commission = goods.goodsinfo.commission;
        // Commission is a percentage of actual_price scaled by a factor; e.g. commission "20" and
        // price "10" with factor 0.5 give 20/100*0.5*10 = 1.0.
        String commission1 = "" + Float.parseFloat(commission) / 100 * StringUtil.getCommissionN() * Float.parseFloat(goods.goodsinfo.actual_price);
        // Cuts the decimal string to two places without rounding: "1.2345" keeps up to index 1+3
        // and becomes "1.23", while "1.0" is shorter than that limit and stays whole.
        commis = commission1.substring(0, commission1.indexOf(".") + 3 > commission1.length() ? commission1.length() : commission1.indexOf(".") + 3);
        // Same calculation with the other factor; this value is the one shown in the title rather
        // than in the copy text.
        String commission2 = "" + Float.parseFloat(commission) / 100 * StringUtil.getCommission() * Float.parseFloat(goods.goodsinfo.actual_price);
        String commisx = commission2.substring(0, commission2.indexOf(".") + 3 > commission2.length() ? commission2.length() : commission2.indexOf(".") + 3);
        share_title.setText("佣金赚取：¥" + commisx);
        share_name.setText(goods.goodsinfo.goods_name);
        String priceTitle = "【券后价】";
        // A coupon price of exactly "0" or "0.0" labels the price as a discount price instead of
        // an after-coupon price.
        if (goods.goodsinfo.coupon_price.equals("0") || goods.goodsinfo.coupon_price.equals("0.0")) {
            priceTitle = "【折扣价】";
        }
        // For mold "1" and "2", tkl is a code the reader copies and opens in the store app; for
        // other molds, tkl is shown as a plain link.
        if (goods.goodsinfo.goods_mold.equals("1") || goods.goodsinfo.goods_mold.equals("2")) {
            copy_tkl.setText("复制淘口令");
            type = getSharetype(goods.goodsinfo.goods_mold);
            text = "【原价】" + goods.goodsinfo.goods_price + "元\n" + priceTitle + goods.goodsinfo.actual_price + "元\n" +
                    "【用渠道鸽APP最高再返】" + commis + "元\n" +
                    "----------------------\n" +
                    "复制这条" + goods.goodsinfo.tkl + "，\n" +
                    "进入" + type + "即可抢购";
            nostext = "【原价】" + goods.goodsinfo.goods_price + "元\n" + priceTitle + goods.goodsinfo.actual_price + "元\n" +
                    "----------------------\n" +
                    "复制这条" + goods.goodsinfo.tkl + "，\n" +
                    "进入" + type + "即可抢购";
        } else {
            copy_tkl.setText("复制链接");
            type = getSharetype(goods.goodsinfo.goods_mold);
            text = "【原价】" + goods.goodsinfo.goods_price + "元\n" + priceTitle + goods.goodsinfo.actual_price + "元\n" +
                    "【用渠道鸽APP最高再返】" + commis + "元\n" +
                    "----------------------\n" +
                    "链接：" + goods.goodsinfo.tkl;
            nostext = "【原价】" + goods.goodsinfo.goods_price + "元\n" + priceTitle + goods.goodsinfo.actual_price + "元\n" +
                    "----------------------\n" +
                    "链接" + goods.goodsinfo.tkl;
        }
        // The text variant with commission is shown first, which matches selected_image being set
        // selected above.
        copy_text.setText(text);
        refreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
        posterView = (ScrollView) findViewById(R.id.gone_view);
        TextView goodsname = (TextView) findViewById(R.id.share_goods_name);
        TextView actrice_price = (TextView) findViewById(R.id.actrice_price);
        TextView actrice_price_title = (TextView) findViewById(R.id.actrice_price_title);
        TextView coupon_price = (TextView) findViewById(R.id.coupon_price);
        TextView goods_price = (TextView) findViewById(R.id.goods_price);
        TextView actrice_price_content = (TextView) findViewById(R.id.actrice_price_content);
        ExpandImageView goods_img = (ExpandImageView) findViewById(R.id.goods_img);
        ExpandImageView qrcode_img = (ExpandImageView) findViewById(R.id.qrcode_img);
        goodsname.setText(goods.goodsinfo.goods_name);
        actrice_price.setText(goods.goodsinfo.actual_price);
        if (goods.goodsinfo.coupon_price.equals("0") || goods.goodsinfo.coupon_price.equals("0.0")) {
            coupon_price.setVisibility(View.INVISIBLE);
            actrice_price_title.setText("折扣价:￥");
        } else {
            coupon_price.setVisibility(View.VISIBLE);
            coupon_price.setText("券:" + goods.goodsinfo.coupon_price);
            actrice_price_title.setText("券后价:￥");
        }
        goods_price.setText(goods.goodsinfo.goods_price);
        actrice_price_content.setText("¥" + goods.goodsinfo.actual_price);
        String id = "";
        // A missing user id is sent as "0" in the QR link.
        if (userbase.id == null) {
            id = "0";
        } else {
            id = userbase.id;
        }
        String qrcode = CommonParameter.shareDetials + goods.goodsinfo.goods_id_code + "&id=" + id;
        // For mold "1" and "2", the QR encodes the share page URL with the goods code and user id;
        // for other molds, it encodes tkl directly.
        if (goods.goodsinfo.goods_mold.equals("1") || goods.goodsinfo.goods_mold.equals("2")) {
            qrcode = CommonParameter.shareDetials + goods.goodsinfo.goods_id_code + "&id=" + id;
        } else {
            qrcode = goods.goodsinfo.tkl;
        }
        // Produces a 400x400 code; if it returns null, the poster keeps an empty QR slot.
        Bitmap bitmapQ = CodeCreator.createQRCode(qrcode, 400, 400, null);
        if (bitmapQ != null) {
            qrcode_img.setImageBitmap(bitmapQ);
        }
        goods_img.setImageURI(StringUtil.getImaheUrl(goods.goodsinfo.goods_img));
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new ShareImageLayoutManager());
        // The poster and the picker are only built here, so bitmap and mThumbViewInfoList stay
        // empty until this handler's delayed task runs.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull final RefreshLayout refreshLayout) {
                // The delay lets posterView finish layout and load its images first. At width or
                // height 0, Bitmap.createBitmap would throw.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.finishRefresh();
                        // The height is the sum of the children's heights, so the bitmap covers
                        // the whole scroll content, not only the visible part.
                        int w = posterView.getWidth();
                        int h = 0;
                        for (int i = 0; i < posterView.getChildCount(); i++) {
                            View childView = posterView.getChildAt(i);
                            h += childView.getHeight();
                            childView.setBackgroundColor(Color.parseColor("#ffffff"));
                        }
                        // RGB_565 has no alpha, so the canvas is filled white before the poster is
                        // drawn onto it.
                        bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.RGB_565);
                        final Canvas canvas = new Canvas(bitmap);
                        canvas.drawColor(Color.WHITE);
                        posterView.draw(canvas);

                        // A new adapter is set on every refresh so that position 0 shows the
                        // freshly drawn bitmap.
                        ShareImageAdapter adapter = new ShareImageAdapter(DetailsShareFragment.this, goods.small_images);
                        recyclerView.setAdapter(adapter);
                        // The list is filled only while empty, so repeated refreshes neither
                        // duplicate entries nor store a newer poster under "DrawableKey". The loop
                        // runs size + 1 times, putting the poster at index 0 and shifting each
                        // image to i - 1.
                        if (mThumbViewInfoList.size() == 0) {
                            for (int i = 0; i < goods.small_images.size() + 1; i++) {
                                if (i == 0) {
                                    DiskCache.getInstance(DetailsShareFragment.this).putBitmap("DrawableKey", bitmap);
                                    mThumbViewInfoList.add(new ImagesViewInfo("DrawableKey"));
                                } else {
                                    mThumbViewInfoList.add(new ImagesViewInfo(goods.small_images.get(i - 1).imageurl));
                                }
                            }
                        }
                    }
                }, 1000);  //延迟一秒执行
            }

        });
        // Triggers the listener once on open, which schedules the one-second task that renders the
        // poster.
        refreshLayout.autoRefresh();
        refreshLayout.finishRefresh();

    }

    /**
     * Maps mold codes to the bracketed store label used in the copy text. Codes "1" and "2" and
     * any code not listed keep the default first label.
     */
    private String getSharetype(String goods_mold) {
        String type = "【淘宝】";
        switch (goods_mold) {
            case "1":
            case "2":
                type = "【淘宝】";
                break;
            case "3":
                type = "【京东】";
                break;
            case "4":
                type = "【拼多多】";
                break;
            case "5":
                type = "【苏宁易购】";
                break;
            case "6":
                type = "【唯品会】";
                break;
        }
        return type;
    }

    @OnClick({R.id.slist_goodslist_title_back})
    public void back() {
        finish();
    }

    @OnClick({R.id.copy_tkl})
    public void copy_tkl() {
        // Uses the name as the user may have edited it, plus whichever text variant copy_text
        // shows now.
        String copyText = share_name.getText().toString() + "\n" + copy_text.getText();
        copy(copyText);
        Toast.makeText(this, "复制成功", Toast.LENGTH_LONG).show();
    }

    @OnClick({R.id.share_image})
    public void share_image() {
        showShare();
    }

    @OnClick({R.id.isselected_content})
    public void isselected(){
        // Flips the checkbox: when it was unselected, it shows the commission version and becomes
        // selected; otherwise it shows nostext and becomes unselected.
        if(!selected_image.isSelected()){
            copy_text.setText(text);
            selected_image.setSelected(selected_image.isSelected()?false:true);
        }else {
            copy_text.setText(nostext);
            selected_image.setSelected(selected_image.isSelected()?false:true);
        }

    }

    private void showShare() {
        OnekeyShare oks = new OnekeyShare();

        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        // Index 0 shares the rendered poster bitmap, which is only set after the delayed refresh
        // task runs. Any other index shares the URL of small image selected - 1.
        if (selected == 0) {
            oks.setImageData(bitmap);
        } else {
            oks.setImageUrl(StringUtil.getImaheUrl(goods.small_images.get(selected - 1).imageurl));
        }
        oks.show(this);

    }

    public static DetailsShareFragment newInstance() {
        return new DetailsShareFragment();
    }

    /**
     * Picker adapter whose position 0 is the poster bitmap and whose position p > 0 is list.get(p
     * - 1); it reads and writes the outer selected field.
     */
    class ShareImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private List<DetailsBean.ItemInfoListBean.Small_images> list;
        private Context context;

        public ShareImageAdapter(Context context, List<DetailsBean.ItemInfoListBean.Small_images> list) {
            this.list = list;
            this.context = context;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new MyHolder(View.inflate(context, R.layout.item, null));
        }

        @Override
        public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
            ExpandImageView image = ((MyHolder) holder).item_image;
            ExpandImageView item_selected = ((MyHolder) holder).item_selected;
            if (position == 0) {
                image.setImageBitmap(bitmap);
            } else {
                image.setImageURI(StringUtil.getImaheUrl(list.get(position - 1).imageurl));
            }
            // Both branches set the state, so a recycled holder never keeps a stale highlight.
            if (selected == position) {
                item_selected.setSelected(true);
            }else {
                item_selected.setSelected(false);
            }
            // The preview opens at the same index in mThumbViewInfoList; this works because that
            // list uses the same poster-first order.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GPreviewBuilder.from(DetailsShareFragment.this)
                            .setData(mThumbViewInfoList)
                            .setCurrentIndex(position)
                            .setSingleFling(true)
                            .setUserFragment(ImageCustomFragment.class)
                            .setType(GPreviewBuilder.IndicatorType.Number)
                            .start();
                }
            });
            // Stores the holder's current position as the share choice, then rebinds every item so
            // that only one shows as selected.
            holder.itemView.findViewById(R.id.item_selected).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    selected = holder.getAdapterPosition();
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemCount() {
            // Shows the poster plus at most four images: 7 images give 5 items, 2 images give 3,
            // and an empty list gives only the poster.
            return list.size() > 4 ? 5 : list.size() + 1;
        }

        class MyHolder extends RecyclerView.ViewHolder {
            private ExpandImageView item_selected;
            private ExpandImageView item_image;

            public MyHolder(View itemView) {
                super(itemView);
                item_selected = (ExpandImageView) itemView.findViewById(R.id.item_selected);
                item_image = (ExpandImageView) itemView.findViewById(R.id.item_image);
            }
        }
    }
}
