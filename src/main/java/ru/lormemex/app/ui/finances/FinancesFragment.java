/*
 * Shows a finance summary and a table of turnovers. onCreateView inflates the data-bound layout,
 * keeps the binding in an AutoClearedValue tied to this fragment, and sets the host activity's
 * title, back button, toolbar and bottom navigation. onActivityCreated then gets FinancesViewModel
 * and subscribes to its two LiveData streams. Each finances update goes into the binding and picks
 * the credit or prepaid header. Each non-empty turnover list rebuilds the table rows from scratch.
 */
package ru.lormemex.app.ui.finances;

import android.annotation.SuppressLint;
import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import ru.lormemex.app.MainActivity;
import ru.lormemex.app.R;
import ru.lormemex.app.data.model.Turnover;
import ru.lormemex.app.databinding.FinancesFragmentBinding;
import ru.lormemex.app.util.AutoClearedValue;

public class FinancesFragment extends Fragment {
    private final String LOG_TAG = getClass().getSimpleName();

    /**
     * Observers reach the binding through get(), so they read whatever value the AutoClearedValue
     * holds for this fragment at that moment.
     */
    private AutoClearedValue<FinancesFragmentBinding> binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FinancesFragmentBinding dataBinding = DataBindingUtil.inflate(inflater,
                R.layout.finances_fragment, container, false);

        binding = new AutoClearedValue<>(this, dataBinding);

        // The cast assumes the host is a MainActivity; any other host throws ClassCastException
        // here.
        MainActivity activity = (MainActivity) getActivity();
        activity.setRegularTitle(getString(R.string.finances));
        activity.setBackButton();
        activity.setRegularToolbar();
        activity.updateBottomNavigation();
        activity.dismissSnackbar();

        return dataBinding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // ViewModelProviders.of(this) scopes the model to this fragment, so a re-created view gets
        // the same instance and its already-loaded LiveData.
        FinancesViewModel financesViewModel = ViewModelProviders.of(this).get(FinancesViewModel.class);
        subscribeUi(financesViewModel);
    }

    @SuppressLint("DefaultLocale")
    private void subscribeUi(FinancesViewModel financesViewModel) {
        // An earlier view's observers are removed, so each update is delivered once.
        financesViewModel.getFinances().removeObservers(this);
        financesViewModel.getFinances().observe(this, finances -> {
            if (finances != null) {
                binding.get().setFinances(finances);
                String creditSumHeader;
                // Only a positive creditSum counts as credit; zero or a negative sum shows the
                // prepaid header.
                if (finances.creditSum > 0)
                    creditSumHeader = getString(R.string.credit);
                else
                    creditSumHeader = getString(R.string.prepaid);
                binding.get().creditSumHeader.setText(creditSumHeader);
            }
        });

        financesViewModel.getTurnovers().removeObservers(this);
        financesViewModel.getTurnovers().observe(this, turnovers -> {
            // update turnovers
            if (turnovers != null && turnovers.size() > 0) {
                TableLayout tl = binding.get().turnoversTable;
                // Clearing first makes each emission replace the rows instead of appending to
                // them.
                tl.removeAllViews();
                int counter = 0;
                for (Turnover turnover : turnovers) {
                    LayoutInflater inflater = getActivity().getLayoutInflater();
                    TableRow newRow;
                    counter++;
                    // counter is incremented before this test, so the first row (1) is white, the
                    // second (2) grey, and so on alternately.
                    if (counter % 2 == 0) {
                        // Rows are inflated with attachToRoot false so the cast gets the TableRow
                        // itself; it is added to the table explicitly once filled.
                        newRow = (TableRow) inflater.inflate(R.layout.technical_props_grey_row, tl, false);
                    } else {
                        newRow = (TableRow) inflater.inflate(R.layout.technical_props_white_row, tl, false);
                    }

                    TextView headerTV = (TextView) inflater.inflate(R.layout.technical_props_header, newRow, false);
                    TextView valueTV = (TextView) inflater.inflate(R.layout.technical_props_value, newRow, false);

                    headerTV.setText(turnover.month);
                    // With an English default locale, 1234.5 becomes "1,234.50 ₽"; separators
                    // follow the device locale.
                    valueTV.setText(String.format("%,.2f ₽",turnover.sum));

                    newRow.addView(headerTV);
                    newRow.addView(valueTV);
                    tl.addView(newRow);


                }
            }
        });

    }
}
