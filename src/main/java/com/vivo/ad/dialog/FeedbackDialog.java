package com.vivo.ad.dialog;

import O0oOOo0.oooO.OOOOo.oooO.oooO.OOOOo_2;
import O0oOOo0.oooO.OOOOo.oooO.oooO.oooO;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.vivo.ad.model.AdModel;
import com.vivo.ad.model.FeedbackItem;
import com.vivo.mobilead.listener.DismissListenerWrapper;
import com.vivo.mobilead.listener.ShowListenerWrapper;
import com.vivo.mobilead.unified.base.annotation.NonNull;
import com.vivo.mobilead.unified.base.helper.ActivityHelper;
import com.vivo.mobilead.util.ActivityUtils;
import com.vivo.mobilead.util.AdReportHelper2;
import com.vivo.mobilead.util.DensityUtils;
import com.vivo.mobilead.util.DrawableUtils;
import com.vivo.mobilead.util.MainThreadTask;
import com.vivo.mobilead.util.ViewIdGenerator;

import java.util.ArrayList;

public class FeedbackDialog extends Dialog {
    private Context context;
    private FeedbackCallback callback;
    private FeedbackAdapter adapter;
    private AdModel adData;
    private String sourceTag;
    private ListView listView;
    private DialogContainer container;

    private View headerView;
    private TextView titleView;

    public static class Builder {
        private Context context;
        private OnDismissListener dismissListener;
        private OnShowListener showListener;
        private FeedbackCallback callback;
        private AdModel adData;
        private String sourceTag;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setOnDismissListener(OnDismissListener dismissListener) {
            this.dismissListener = dismissListener;
            return this;
        }

        public Builder setOnShowListener(OnShowListener showListener) {
            this.showListener = showListener;
            return this;
        }

        public Builder setCallback(FeedbackCallback callback) {
            this.callback = callback;
            return this;
        }

        public Builder setAdData(AdModel adData) {
            this.adData = adData;
            return this;
        }

        public Builder setSourceTag(String sourceTag) {
            this.sourceTag = sourceTag;
            return this;
        }

        public void show2() {
            showAt(Gravity.CENTER, 0);
        }

        public void showAt(int gravity, float offsetY) {
            FeedbackDialog dialog = new FeedbackDialog(context, gravity, offsetY);
            dialog.setAdData(adData, sourceTag);
            dialog.setOnDismissListener(new DismissListenerWrapper<>(dismissListener));
            dialog.setOnShowListener(new ShowListenerWrapper<>(showListener));
            dialog.setFeedbackCallback(callback);
            dialog.show();
        }
    }

    public interface FeedbackCallback {
        void onSelected(String name);
    }

    public FeedbackDialog(@NonNull Context context, int gravity, float offsetY) {
        super(context);
        this.context = context;

        initWindow(gravity, offsetY);
    }

    private void initWindow(int gravity, float offsetY) {
        setFeatureDrawableAlpha(0,0);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCanceledOnTouchOutside(true);

        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.y = DensityUtils.dp2px(context, offsetY);
            window.setGravity(gravity);
            window.setBackgroundDrawable(new ColorDrawable(0));
        }

        Activity activity = ActivityHelper.getActivity(context);
        if (activity != null) {
            setOwnerActivity(activity);
        }

        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.RECTANGLE);
        shape.setColor(Color.WHITE);
        shape.setCornerRadius(DensityUtils.dp2px(context, 10));

        container = new DialogContainer(context, DensityUtils.dp2px(context, 249));
        container.setOrientation(LinearLayout.VERTICAL);
        container.setBackground(shape);

        adapter = new FeedbackAdapter(context);
        listView = new ListView(context);
        listView.setBackground(shape);
        listView.setDividerHeight(0);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                FeedbackItem item = adapter.getItem(position);
                if (item != null) {
                    // Items without sub-items are final choices; others open a second level
                    if (item.getSubItems() == null || item.getSubItems().size() == 0) {
                        onItemSelected(item);
                    } else {
                        showSubItems(item.getTitle(), item.getSubItems());
                    }
                }
            }
        });
        container.addView(listView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));

        setContentView(container,
                new ViewGroup.LayoutParams(DensityUtils.dp2px(context, 320), ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private void onItemSelected(FeedbackItem item) {
        dismiss();

        showToast();

        FeedbackCallback callback = this.callback;
        if (callback != null) callback.onSelected(item.getValue());

        AdReportHelper2.reportFeedback(adData, item.getValue(), sourceTag);

        if (adData.getStatus() != null) {
            adData.getStatus().setFeedbackSubmitted(true);
        }
    }

    private void showSubItems(String title, ArrayList<FeedbackItem> items) {
        if (items == null || items.size() == 0) return;
        if (TextUtils.isEmpty(title)) return;

        if (headerView == null) {
            headerView = createHeaderView();
        }

        titleView.setText(title);
        container.addView(headerView, 0, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));

        adapter.setSubItems(items);
    }

    private View createHeaderView() {
        RelativeLayout view = new RelativeLayout(context);
        view.setPadding(0, 0, DensityUtils.dp2px(context, 20.33f), 0);

        int padByDip = DensityUtils.dip2px(context, 10);
        RelativeLayout layout = new RelativeLayout(context);
        layout.setId(ViewIdGenerator.generateViewId());
        layout.setPadding(DensityUtils.dp2px(context, 20.33f), padByDip, padByDip, padByDip);
        ImageView btnIcon = new ImageView(context);
        btnIcon.setImageDrawable(DrawableUtils.loadDrawable(context, OOOOo_2.oooO(new byte[]{}, 59)));
        layout.addView(btnIcon, new RelativeLayout.LayoutParams(DensityUtils.dp2px(context, 7.67f),
                DensityUtils.dp2px(context, 13.27f)));

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.ALIGN_LEFT);
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        view.addView(layout, layoutParams);
        // Back button: return to the top-level list
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetItems();
            }
        });

        titleView = new TextView(context);
        titleView.setId(ViewIdGenerator.generateViewId());
        titleView.setTextColor(Color.parseColor(oooO.oooO(new byte[]{}, 79)));
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14.67f);
        titleView.setSingleLine();
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        titleView.setGravity(Gravity.CENTER);
        titleView.setPadding(DensityUtils.dp2px(context, 5), DensityUtils.dp2px(context, 15.33f),
                DensityUtils.dp2px(context, 5), DensityUtils.dp2px(context, 16.67f));
        layoutParams = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        layoutParams.addRule(RelativeLayout.RIGHT_OF, layout.getId());
        layoutParams.rightMargin = DensityUtils.dip2px(context, 17.67f);
        view.addView(titleView, layoutParams);

        ImageView line = new ImageView(context);
        line.setImageDrawable(new ColorDrawable(Color.parseColor(oooO.oooO(new byte[]{}, 139))));
        layoutParams = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(context, 0.5f));
        layoutParams.addRule(RelativeLayout.BELOW, titleView.getId());
        layoutParams.leftMargin = DensityUtils.dp2px(context, 20.33f);
        view.addView(line, layoutParams);

        return view;
    }

    private void resetItems() {
        if (headerView != null && container.getChildCount() == 2) {
            container.removeView(headerView);
        }
        adapter.setItems(adData.getFeedbackItems());
    }

    private void showToast() {
        ActivityUtils.runOnUiThread(new MainThreadTask() {
            @Override
            public void show() {
                Toast toast = Toast.makeText(context, oooO.oooO(new byte[]{}, 40), Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }
        }, context);
    }

    public void setFeedbackCallback(FeedbackCallback callback) {
        this.callback = callback;
    }

    public void setAdData(AdModel model, String sourceTag) {
        this.adData = model;
        this.sourceTag = sourceTag;
    }

    @Override
    public void show() {
        if (context == null) return;
        if (ActivityUtils.isActivityFinishing(context)) return;
        if (adData == null || adData.getFeedbackItems() == null || adData.getFeedbackItems().size() == 0) return;
        // Feedback already given: only show the toast
        if (adData.getStatus() != null && adData.getStatus().isFeedbackSubmitted()) {
            showToast();
            return;
        }
        resetItems();
        ActivityUtils.runOnUiThread(new MainThreadTask() {
            @Override
            public void show() {
                FeedbackDialog.super.show();
            }
        }, context);
    }
}
