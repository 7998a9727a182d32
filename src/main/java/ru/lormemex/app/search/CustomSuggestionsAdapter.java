/*
 * Renders search suggestions as rows for the material search bar, each with a name and an icon
 * chosen by suggestion type, and turns a tapped row into navigation. Each row is inflated once
 * into a SuggestionHolder and then bound per position. Binding installs a click listener that
 * closes search on MainActivity and then opens the category, model or goods screen that matches
 * the suggestion's type.
 */
package ru.lormemex.app.search;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mancj.materialsearchbar.adapter.SuggestionsAdapter;

import ru.lormemex.app.MainActivity;
import ru.lormemex.app.R;
import ru.lormemex.app.data.model.Category;
import ru.lormemex.app.data.model.GoodsItem;
import ru.lormemex.app.data.model.Model;
import ru.lormemex.app.util.Utility;

public class CustomSuggestionsAdapter extends SuggestionsAdapter<Suggestion, CustomSuggestionsAdapter.SuggestionHolder> {
    private static final String LOG_TAG = CustomSuggestionsAdapter.class.getSimpleName();

    public CustomSuggestionsAdapter(LayoutInflater inflater) {
        super(inflater);
    }

    @Override
    public int getSingleViewHeight() {
        // Reported to the SuggestionsAdapter base as the height of one row; it is a raw number and
        // is not converted from dp here.
        return 60;
    }

    @Override
    public SuggestionHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = getLayoutInflater().inflate(R.layout.search_custom_item_suggestion, parent, false);
        return new SuggestionHolder(view);
    }

    @Override
    public void onBindSuggestionHolder(Suggestion suggestion, SuggestionHolder holder, int position) {
        holder.title.setText(suggestion.getName());
        final int imageResId;
        // Categories get a folder icon and models a list icon; every other type, both goods types
        // included, gets the lock icon.
        switch (suggestion.getType()) {
        case CATEGORIES:
            imageResId = R.drawable.ic_folder_open;
            break;
        case MODELS:
            imageResId = R.drawable.ic_list;
            break;
        default:
            imageResId = R.drawable.ic_lock_outline;
            break;
        }

        holder.image.setImageResource(imageResId);
        // The listener is replaced on each bind, so a recycled row always navigates for the
        // suggestion it now shows.
        holder.container.setOnClickListener(view -> {
            final MainActivity activity = (MainActivity) Utility.getMainActivity(view.getContext());
            // Search is turned off before any navigation, so this also happens when the type
            // switch below throws.
            activity.disableSearch();

            final int id = suggestion.getId();
            final String name = suggestion.getName();
            final SuggestionType type = suggestion.getType();

            switch (type) {
            case CATEGORIES:
                activity.navigateToProducers(new Category(id, name));
                break;
            case MODELS:
                // The cast holds because SearchViewModel builds every MODELS suggestion as a
                // ModelSuggestion, which carries the category and producer ids that Model needs.
                final int categoryId = ((ModelSuggestion) suggestion).getCategoryID();
                final int producerId = ((ModelSuggestion) suggestion).getProducerID();

                activity.navigateToGoods(new Model(id, name, categoryId, producerId));
                break;
            // Goods found by id and goods found by name both open the goods item screen, built
            // from the id and name alone.
            case GOODS_IDS:
            case GOODS_NAMES:
                activity.navigateToGoodsItem(new GoodsItem(id, name));
                break;
            default:
                throw new UnsupportedOperationException("Unsupported Suggestion type: " + type);
            }
        });
    }

    /**
     * Holds the row's views, looked up once per inflated row so that binding needs no lookups.
     */
    static class SuggestionHolder extends RecyclerView.ViewHolder {
        final RelativeLayout container;
        final ImageView image;
        final TextView title;
        final TextView subtitle;

        SuggestionHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.search_result_view);
            image = itemView.findViewById(R.id.search_result_icon);
            title = itemView.findViewById(R.id.search_result_name);
            subtitle = itemView.findViewById(R.id.search_result_subtitle);
        }
    }
}
