/*
 * Builds the contacts screen. Creating the view sets the host activity's title, toolbar, back
 * button and bottom navigation; once the activity exists, departments and employees from the view
 * model are observed. Each non-empty departments list starts an employees observer. Every
 * employees list is grouped by department id into a map, and a new adapter built from that map and
 * the departments is attached to the list. Email and call clicks from rows come back through the
 * two callbacks, which hand off to other apps through intents.
 */
package ru.lormemex.app.ui.contacts;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import ru.lormemex.app.Constants;
import ru.lormemex.app.MainActivity;
import ru.lormemex.app.R;
import ru.lormemex.app.data.model.Employee;
import ru.lormemex.app.databinding.ContactsFragmentBinding;
import ru.lormemex.app.util.AutoClearedValue;

public class ContactsFragment extends Fragment {

    private final String LOG_TAG = getClass().getSimpleName();

    private EmployeesViewModel employeesViewModel;

    private AutoClearedValue<ContactsFragmentBinding> binding;
    private AutoClearedValue<ContactsAdapter> adapter;

    private SendEmailCallback sendEmailCallback = email -> {
        // SENDTO with a mailto URI limits the chooser to email apps; the address is also passed as
        // EXTRA_EMAIL.
        Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                "mailto", email, null));
        String[] emailAddresses = {email};
        emailIntent.putExtra(Intent.EXTRA_EMAIL, emailAddresses);
        startActivity(Intent.createChooser(emailIntent, getString(R.string.send_email)));
    };

    private CallNumberCallback callNumberCallback = additionalCodeNumber -> {
        // ACTION_DIAL only opens the dialer with the number filled in, and the comma makes the
        // dialer pause before sending the given digits after the fixed number.
        Intent intent = new Intent(Intent.ACTION_DIAL,
                Uri.parse("tel:" + Constants.GARD_PHONE_NUMBER + "," + additionalCodeNumber));
        startActivity(intent);
    };

    public ContactsFragment() {
        super();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ContactsFragmentBinding dataBinding = DataBindingUtil.inflate(inflater,
                R.layout.contacts_fragment, container, false);
        binding = new AutoClearedValue<>(this, dataBinding);


        // The host must be MainActivity, or the cast throws.
        MainActivity activity = (MainActivity) getActivity();
        activity.updateBottomNavigation();
        activity.setRegularTitle(getString(R.string.contacts_info));
        activity.setRegularToolbar();
        activity.setBackButton();

        return dataBinding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The view model is scoped to this fragment, so its cached LiveData outlives a recreated
        // view.
        employeesViewModel = ViewModelProviders.of(this).get(EmployeesViewModel.class);

        subscribeUi();
    }

    private void subscribeUi() {
        // Observers of an earlier view or department list are removed, so only the current ones
        // build the adapter.
        employeesViewModel.getDepartments().removeObservers(this);
        employeesViewModel.getDepartments().observe(this, departments -> {
            // A null or empty departments list is ignored, so whatever adapter is already attached
            // stays.
            if (departments != null && departments.size() > 0) {
                // The map is shared with the employees observer below, which clears and refills it
                // on each of its updates.
                SparseArray<List<Employee>> employees = new SparseArray<>();

                employeesViewModel.getEmployees().removeObservers(this);
                employeesViewModel.getEmployees().observe(this, employeesList -> {
                    employees.clear();
                    if (employeesList != null) {
                        List<Employee> list;
                        for (Employee employee : employeesList) {
                            // Grouping example: employees in departments 5, 7 and 5 give key 5 the
                            // first and third employee and key 7 the second, in list order.
                            list = employees.get(employee.departmentId);
                            if (list == null) {
                                list = new ArrayList<>();
                                employees.put(employee.departmentId, list);
                            }
                            list.add(employee);
                        }
                    }
                    // A fresh adapter is built for each employees update, so setList takes its
                    // first-time branch and the whole list is redrawn rather than diffed. The
                    // login flag is read at this moment.
                    ContactsAdapter contactsAdapter =
                            new ContactsAdapter(employees, ((MainActivity) getActivity()).isUserLoggedIn(),
                                    sendEmailCallback, callNumberCallback);
                    contactsAdapter.setList(departments);
                    binding.get().contactsList.setAdapter(contactsAdapter);
                    adapter = new AutoClearedValue<>(this, contactsAdapter);
                });
            }
        });
    }

}
