/*
 * For each query text, forString empties four per-type result lists and starts one database lookup
 * for each suggestion type that applies. Each SearchAsyncTask copies the query when it is created,
 * and on the main thread it stores its results only if that query is still current. After each
 * stored result the merged list is rebuilt and handed to the current MainActivity. A slow lookup
 * of an older query therefore never overwrites newer results, and types not searched for a query
 * stay empty.
 */
package ru.lormemex.app.search;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.List;

import ru.lormemex.app.GardApp;
import ru.lormemex.app.MainActivity;
import ru.lormemex.app.data.AppDatabase;
import ru.lormemex.app.data.DbFactory;
import ru.lormemex.app.data.model.Category;
import ru.lormemex.app.data.model.Goods;
import ru.lormemex.app.data.model.Model;

/**
 * Runs several database lookups per query on AsyncTasks. It pushes the merged results to
 * MainActivity each time one lookup of the latest query finishes.
 */
public class SearchViewModel extends AndroidViewModel {
    /**
     * Obtained once from DbFactory and shared with every lookup task.
     */
    private final AppDatabase db;

    /**
     * Latest results for each type. forString empties all four, so types not searched for the
     * current query add nothing to the merged list.
     */
    private List<Suggestion> categories;
    private List<Suggestion> models;
    private List<Suggestion> goodsIds;
    private List<Suggestion> goodsNames;
    /**
     * Text of the latest query; each task compares its own copy with this to tell whether its
     * results are stale.
     */
    private String query;

    public SearchViewModel(Application application) {
        super(application);
        this.db = DbFactory.getAppDatabase(application);
    }

    public void forString(String str) {
        // The query must be set before any task is created, because each task's constructor copies
        // it.
        query = str;
        categories = new ArrayList<>();
        models = new ArrayList<>();
        goodsIds = new ArrayList<>();
        goodsNames = new ArrayList<>();

        // Numeric text such as "1234" searches goods by id and by name; any other text, such as
        // "pump", searches categories, models and goods names.
        try {
            // Only numbers above 99 are looked up as ids: "150" searches ids and names, while "42"
            // searches names only. The id lookup gets the parsed number back as text, so "0150"
            // becomes "150" there, while the name lookup keeps "0150".
            final int allowedMin = 99;
            int number = Integer.parseInt(str);
            if (number > allowedMin) {
                new SearchAsyncTask(this, db, SuggestionType.GOODS_IDS).execute(number + "");
            }
            new SearchAsyncTask(this, db, SuggestionType.GOODS_NAMES).execute(str);
        } catch (NumberFormatException e) {
            new SearchAsyncTask(this, db, SuggestionType.CATEGORIES).execute(str);
            new SearchAsyncTask(this, db, SuggestionType.MODELS).execute(str);
            new SearchAsyncTask(this, db, SuggestionType.GOODS_NAMES).execute(str);
        }
    }

    /**
     * Merges the four lists in a fixed order: categories, models, goods by id, goods by name. It
     * runs on the main thread from onPostExecute and casts the app's current activity to
     * MainActivity.
     */
    private void updateSuggestions() {
        final List<Suggestion> suggestions = new ArrayList<>();
        suggestions.addAll(categories);
        suggestions.addAll(models);
        suggestions.addAll(goodsIds);
        suggestions.addAll(goodsNames);

        final MainActivity mainActivity = (MainActivity) ((GardApp)getApplication().getApplicationContext()).getCurrentActivity();
        mainActivity.updateSearch(suggestions);
    }

    /**
     * Replaces one type's list with a finished lookup's results and republishes, so the shown list
     * grows as each lookup of the query completes.
     */
    private void setSuggestions(List<Suggestion> suggestions, SuggestionType type) {
        switch (type) {
        case CATEGORIES:
            categories = suggestions;
            break;
        case MODELS:
            models = suggestions;
            break;
        case GOODS_IDS:
            goodsIds = suggestions;
            break;
        case GOODS_NAMES:
            goodsNames = suggestions;
            break;
        default:
            throw new UnsupportedOperationException("Unsupported Suggestion type: " + type);
        }

        updateSuggestions();
    }

    /**
     * Static, so it reaches the view model only through its field. doInBackground runs on a worker
     * thread and onPostExecute on the main thread.
     */
    private static class SearchAsyncTask extends AsyncTask<String, Void, List<Suggestion>> {
        final SearchViewModel searchViewModel;
        final AppDatabase db;
        final SuggestionType type;
        final String query;

        SearchAsyncTask(SearchViewModel searchViewModel, AppDatabase db, SuggestionType type) {
            this.searchViewModel = searchViewModel;
            this.db = db;
            this.type = type;
            // Query text at creation time, compared later with the view model's current query.
            this.query = searchViewModel.query;
        }

        @Override
        protected List<Suggestion> doInBackground(final String... searchString) {
            final List<Suggestion> suggestions = new ArrayList<>();
            // A type without a case here yields an empty list.
            switch (type) {
            case CATEGORIES:
                // The term is wrapped in % on both sides, so "pum" becomes "%pum%".
                final List<Category> categories = db.categoryDao().getMatchingCategories("%" + searchString[0] + "%");
                for (Category category : categories) {
                    suggestions.add(new Suggestion(SuggestionType.CATEGORIES, category.id, category.name));
                }
                break;
            case MODELS:
                final List<Model> models = db.modelDao().getMatchingModels("%" + searchString[0] + "%");
                for (Model model : models) {
                    suggestions.add(new ModelSuggestion(model.id, model.name, model.categoryId, model.producerId));
                }
                break;
            case GOODS_IDS:
                // The id lookup appends % only at the end, e.g. "150%", unlike the other lookups,
                // which wrap the term on both sides.
                final List<Goods> goodsById = db.goodsDao().getMatchingGoodsById(searchString[0] + "%");
                for (Goods goods: goodsById) {
                    suggestions.add(new Suggestion(SuggestionType.GOODS_IDS, goods.id, goods.name));
                }
                break;
            case GOODS_NAMES:
                final List<Goods> goodsByName = db.goodsDao().getMatchingGoodsByName("%" + searchString[0] + "%");
                for (Goods goods: goodsByName) {
                    suggestions.add(new Suggestion(SuggestionType.GOODS_IDS, goods.id, goods.name));
                }
                break;
            }

            return suggestions;
        }

        @Override
        protected void onPostExecute(final List<Suggestion> suggestions) {
            // Results of a query that newer text has replaced are dropped.
            if (query.equals(searchViewModel.query)) {
                // Tasks of an earlier query with the same text also pass the check: after typing
                // "ab", then "abc", then "ab" again, late results of the first "ab" are accepted.
                searchViewModel.setSuggestions(suggestions, type);
            }
        }
    }
}
