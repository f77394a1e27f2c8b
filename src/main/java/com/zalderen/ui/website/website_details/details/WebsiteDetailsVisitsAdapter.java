/*
 * Shows a list of visited pages in a RecyclerView, one item_visit row per Visit.Page.
 * onBindViewHolder picks the page at the holder's position, and bindVisit fills in the title, the
 * URL, a globe icon on a circle, the score and a line with the date and duration. A single
 * optional OnPageClickedCallback, set or cleared through the add and remove methods, receives the
 * page of any tapped row.
 */
package com.zalderen.ui.website.website_details.details;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalderen.R;
import com.zalderen.data.model.Visit;
import com.zalderen.util.DateUtils;
import com.zalderen.util.Utils;
import com.zalderen.util.custom_views.CustomRecyclerViewAdapter;

import java.util.List;

public class WebsiteDetailsVisitsAdapter extends CustomRecyclerViewAdapter<WebsiteDetailsVisitsAdapter.ViewHolder> {


    /**
     * Held by reference exactly as passed in. getItemCount and binding read it live, so the list's
     * current contents decide what is shown.
     */
    private List<Visit.Page> pageList;
    private Context context;
    private OnPageClickedCallback listener;

    public WebsiteDetailsVisitsAdapter(Context context, List<Visit.Page> pageList) {
        this.context = context;
        this.pageList = pageList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_visit, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {


        bindVisit(holder, pageList.get(holder.getAdapterPosition()));
    }

    private void bindVisit(final ViewHolder holder, final Visit.Page page) {
        holder.tvPageTitle.setText(page.getPage());
        holder.tvSourceValue.setText(page.getUrl());

        holder.pageItemIconBg.setBackground(Utils.drawCircle(context.getResources().getColor(R.color.marketing_color)));
        holder.pageIconEvent.setText(R.string.fa_globe);
        // The score is shown with a p suffix, so 12 becomes "12p".
        holder.pageScore.setText(String.valueOf(page.getScore()).concat("p"));

        // Parses startDate using a pattern with milliseconds and a literal Z, and reformats it as
        // day, short month, year and 24-hour time.
        String replaceableDate = DateUtils.formatStringDate("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", page.getStartDate(), "d MMM yyyy HH:mm");
        String replaceableTime;

        // Integer division splits the duration. For 125 seconds, minutes is 2 and seconds is 5,
        // which gives date, empty_space, dot, "2m", empty_space, "5s".
        int minutes = page.getDurationSeconds() / 60;
        int seconds = page.getDurationSeconds() - minutes * 60;

        if (minutes > 0) {
            replaceableTime = replaceableDate.concat(
                    context.getString(R.string.empty_space)
                            .concat(context.getString(R.string.dot))
                            .concat(String.valueOf(minutes).concat("m"))
                            .concat(context.getString(R.string.empty_space))
                            .concat(String.valueOf(seconds).concat("s"))
            );
        } else {
            // Under a minute only seconds are shown. For 45 seconds this gives date, empty_space,
            // dot, empty_space, "45s".
            replaceableTime = replaceableDate.concat(
                    context.getString(R.string.empty_space)
                            .concat(context.getString(R.string.dot))
                            .concat(context.getString(R.string.empty_space))
                            .concat(String.valueOf(seconds).concat("s"))
            );
        }


        holder.tvPageDate.setText(replaceableTime);


        // The listener field is read at tap time, not at bind time. A callback added or removed
        // later therefore still takes effect on rows that are already bound.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null)
                listener.onPageClick(page);

        });
    }

    @Override
    public int getItemCount() {
        return pageList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.page_item_icon_bg)
        View pageItemIconBg;
        @BindView(R.id.page_icon_event)
        TextView pageIconEvent;
        @BindView(R.id.tv_page_title)
        TextView tvPageTitle;
        @BindView(R.id.tv_source_value)
        TextView tvSourceValue;
        @BindView(R.id.tv_page_date)
        TextView tvPageDate;
        @BindView(R.id.page_score)
        TextView pageScore;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
    /**
     * Only one callback is held; setting a new one replaces the previous one.
     */
    public void addOnPageClickedCallback(OnPageClickedCallback listener){
        this.listener = listener;
    }

    public  void removeOnPageClickedCallback(){
        listener =null;
    }

    public interface OnPageClickedCallback{
        void onPageClick(Visit.Page page);
    }


}
