package com.vivo.ad.dialog;

import O0oOOo0.oooO.OOOOo.oooO.oooO.OOOOo_2;
import O0oOOo0.oooO.OOOOo.oooO.oooO.oooO;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.vivo.ad.model.FeedbackItem;
import com.vivo.mobilead.util.DensityUtils;
import com.vivo.mobilead.util.DrawableUtils;
import com.vivo.mobilead.util.ViewIdGenerator;

import java.util.ArrayList;

public class FeedbackAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<FeedbackItem> items = new ArrayList<>();
    private boolean subMode = false;

    public FeedbackAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getViewTypeCount() {
        return 4;
    }

    @Override
    public int getItemViewType(int position) {
        FeedbackItem item = getItem(position);
        if (subMode) {
            return 1;
        } else if (item.getSubItems() != null && item.getSubItems().size() > 0) {
            return 3;
        } else if (!TextUtils.isEmpty(item.getSubtitle())) {
            return 2;
        } else {
            return 0;
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int itemType = getItemViewType(position);
        if (itemType == 3) {
            convertView = createGroupItemView(position, convertView);
        } else if (itemType == 2) {
            convertView = createTitleSubtitleItemView(position, convertView);
        } else {
            convertView = createPlainItemView(position, convertView);
        }

        ViewHolder holder = (ViewHolder) convertView.getTag();
        holder.dividerView.setVisibility(position == getCount() - 1 ? View.INVISIBLE : View.VISIBLE);

        return convertView;
    }

    private View createGroupItemView(int position, View convertView) {
        ViewHolder holder;
        if (convertView == null) {
            RelativeLayout convertLayout = new RelativeLayout(context);
            convertView = convertLayout;

            convertLayout.setPadding(DensityUtils.dp2px(context, 20.33f), 0, DensityUtils.dp2px(context, 20.33f), 0);

            ImageView btnIcon = new ImageView(context);
            btnIcon.setId(ViewIdGenerator.generateViewId());
            RelativeLayout.LayoutParams layoutParams;
            btnIcon.setImageDrawable(DrawableUtils.loadDrawable(context, oooO.oooO(new byte[]{}, 68)));
            layoutParams = new RelativeLayout.LayoutParams(DensityUtils.dp2px(context, 7.67f),
                    DensityUtils.dp2px(context, 13.27f));
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            layoutParams.topMargin = DensityUtils.dp2px(context, 25.67f);
            layoutParams.bottomMargin = DensityUtils.dp2px(context, 29.73f);
            layoutParams.leftMargin = DensityUtils.dp2px(context, 20.53f);
            convertLayout.addView(btnIcon, layoutParams);

            TextView titleView = new TextView(context);
            titleView.setId(ViewIdGenerator.generateViewId());
            titleView.setTextColor(Color.parseColor(OOOOo_2.oooO(new byte[]{}, 67)));
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14.67f);
            titleView.setEllipsize(TextUtils.TruncateAt.END);
            titleView.setSingleLine();
            titleView.setPadding(0, DensityUtils.dp2px(context, 14f), 0, 0);
            layoutParams = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            layoutParams.addRule(RelativeLayout.LEFT_OF, btnIcon.getId());
            convertLayout.addView(titleView, layoutParams);

            TextView subtitleView = new TextView(context);
            subtitleView.setTextColor(Color.parseColor(OOOOo_2.oooO(new byte[]{}, 211)));
            subtitleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11.33f);
            subtitleView.setSingleLine();
            subtitleView.setEllipsize(TextUtils.TruncateAt.END);
            subtitleView.setPadding(0, DensityUtils.dp2px(context, 2.33f), 0, DensityUtils.dp2px(context, 14.67f));
            layoutParams = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            layoutParams.addRule(RelativeLayout.LEFT_OF, btnIcon.getId());
            layoutParams.addRule(RelativeLayout.BELOW, titleView.getId());
            convertLayout.addView(subtitleView, layoutParams);

            ImageView line = new ImageView(context);
            line.setBackgroundColor(Color.parseColor(OOOOo_2.oooO(new byte[]{}, 13)));
            layoutParams = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    DensityUtils.dp2px(context, 0.5f));
            layoutParams.addRule(RelativeLayout.BELOW, btnIcon.getId());
            convertLayout.addView(line, layoutParams);

            holder = new ViewHolder();
            holder.titleView = titleView;
            holder.subtitleView = subtitleView;
            holder.dividerView = line;
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        FeedbackItem item = getItem(position);
        holder.titleView.setText(item.getTitle());
        holder.subtitleView.setText(item.getSubtitle());

        return convertView;
    }

    private View createTitleSubtitleItemView(int position, View convertView) {
        ViewHolder holder;
        if (convertView == null) {
            LinearLayout convertLayout = new LinearLayout(context);
            convertView = convertLayout;
            convertLayout.setOrientation(LinearLayout.VERTICAL);
            convertLayout.setPadding(DensityUtils.dp2px(context, 20.33f), 0, DensityUtils.dp2px(context, 20.33f), 0);

            TextView titleView = new TextView(context);
            titleView.setTextColor(Color.parseColor(oooO.oooO(new byte[]{}, 25)));
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14.67f);
            titleView.setEllipsize(TextUtils.TruncateAt.END);
            titleView.setSingleLine();
            titleView.setPadding(0, DensityUtils.dp2px(context, 10.33f), 0, 0);
            convertLayout.addView(titleView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));

            TextView subtitleView = new TextView(context);
            subtitleView.setTextColor(Color.parseColor(oooO.oooO(new byte[]{}, 9)));
            subtitleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11.33f);
            subtitleView.setSingleLine();
            subtitleView.setEllipsize(TextUtils.TruncateAt.END);
            subtitleView.setPadding(0, DensityUtils.dp2px(context, 2.33f), 0, DensityUtils.dp2px(context, 9.33f));
            convertLayout.addView(subtitleView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));

            ImageView line = new ImageView(context);
            line.setBackgroundColor(Color.parseColor(oooO.oooO(new byte[]{}, 44)));
            convertLayout.addView(line, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    DensityUtils.dp2px(context, 0.5f)));

            holder = new ViewHolder();
            holder.titleView = titleView;
            holder.subtitleView = subtitleView;
            holder.dividerView = line;
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        FeedbackItem item = getItem(position);
        holder.titleView.setText(item.getTitle());
        holder.subtitleView.setText(item.getSubtitle());

        return convertView;
    }

    private View createPlainItemView(int position, View convertView) {
        ViewHolder holder;
        if (convertView == null) {
            LinearLayout convertLayout = new LinearLayout(context);
            convertView = convertLayout;
            convertLayout.setOrientation(LinearLayout.VERTICAL);
            convertLayout.setPadding(DensityUtils.dp2px(context, 20.33f), 0, DensityUtils.dp2px(context, 20.33f), 0);

            TextView titleView = new TextView(context);
            titleView.setTextColor(Color.parseColor(OOOOo_2.oooO(new byte[]{}, 212)));
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14.67f);
            titleView.setSingleLine();
            titleView.setGravity(Gravity.LEFT);
            titleView.setEllipsize(TextUtils.TruncateAt.END);
            convertLayout.addView(titleView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));

            ImageView line = new ImageView(context);
            line.setBackgroundColor(Color.parseColor(oooO.oooO(new byte[]{}, 175)));
            convertLayout.addView(line, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    DensityUtils.dp2px(context, 0.5f)));

            holder = new ViewHolder();
            holder.titleView = titleView;
            holder.dividerView = line;
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        FeedbackItem item = getItem(position);
        holder.titleView.setText(item.getTitle());

        if (subMode) {
            holder.titleView.setPadding(0, DensityUtils.dp2px(context, 14.33f), 0, DensityUtils.dp2px(context, 14.33f));
        } else {
            holder.titleView.setPadding(0, DensityUtils.dp2px(context, 19.33f), 0, DensityUtils.dp2px(context, 20.33f));
        }

        return convertView;
    }

    public FeedbackItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    public void setItems(ArrayList<FeedbackItem> items) {
        if (items != null && items.size() > 0) {
            this.subMode = false;
            this.items.clear();
            this.items.addAll(items);
            notifyDataSetChanged();
        }
    }

    public void setSubItems(ArrayList<FeedbackItem> items) {
        if (items != null && items.size() > 0) {
            this.subMode = true;
            this.items.clear();
            this.items.addAll(items);
            notifyDataSetChanged();
        }
    }

    public static class ViewHolder {
        public TextView titleView;
        public TextView subtitleView;
        public ImageView dividerView;
    }
}
