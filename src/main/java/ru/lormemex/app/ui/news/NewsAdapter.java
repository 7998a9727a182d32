/*
 * Binds news items to rows inflated from news_item. Each row gets the shared click callback when
 * it is created and, on bind, the news item together with its date as text from Utility.getDate.
 */
package ru.lormemex.app.ui.news;

import android.databinding.DataBindingUtil;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.List;

import ru.lormemex.app.R;
import ru.lormemex.app.data.model.News;
import ru.lormemex.app.databinding.NewsItemBinding;
import ru.lormemex.app.util.Utility;

/**
 * RecyclerView adapter for the news rows. The list stays null until the first setList call.
 */
class NewsAdapter extends RecyclerView.Adapter<NewsAdapter.NewsViewHolder> {

    private List<News> mNews;

    @Nullable
    private final NewsClickCallback newsClickCallback;

    NewsAdapter(@Nullable NewsClickCallback clickCallback) {
        // A null callback is passed on to the row bindings as is.
        this.newsClickCallback = clickCallback;
    }

    /**
     * Each new list replaces the old one as a whole; the passed list is kept as is, not copied.
     */
    void setList(final List<News> news) {
        mNews = news;
        notifyDataSetChanged();
    }

    @Override
    public NewsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        NewsItemBinding binding =
                DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                        R.layout.news_item, parent, false);
        binding.setCallback(newsClickCallback);
        return new NewsViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(NewsViewHolder holder, int position) {
        // mNews is non-null here, because getItemCount reports zero rows until setList has run.
        News news = mNews.get(position);
        holder.binding.setItem(news);
        // The date is formatted here and bound separately from the item, because News holds it as
        // a Date.
        holder.binding.setDate(Utility.getDate(news.date));
        // Applies the binding at once, so a recycled row shows the new news item before it is laid
        // out.
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        // Zero until the first setList, so the list can be attached before data arrives.
        return mNews == null ? 0 : mNews.size();
    }

    static class NewsViewHolder extends RecyclerView.ViewHolder {

        final NewsItemBinding binding;

        NewsViewHolder(NewsItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
