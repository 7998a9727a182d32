/*
 * Shows the order contact form, prefilled from default shared preferences, with department and
 * employee spinners fed by SendOrderViewModel. onCreateView inflates the binding, keeps the input
 * fields, sets up the activity chrome and loads stored values, including saved department and
 * employee ids. onActivityCreated then gets the view model, attaches validation watchers and the
 * submit callback, and subscribes the spinners. Choosing a department starts observing that
 * department's employees, and choosing an employee records it for submission. Submitting validates
 * the fields, saves them, adds the account name and employee id, sends the order and shows a
 * dialog that leads home.
 */
package ru.lormemex.app.ui.sendorder;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.ViewModelProviders;
import android.content.SharedPreferences;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.telephony.PhoneNumberFormattingTextWatcher;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;

import java.util.List;

import ru.lormemex.app.Constants;
import ru.lormemex.app.MainActivity;
import ru.lormemex.app.R;
import ru.lormemex.app.data.model.Department;
import ru.lormemex.app.data.model.Employee;
import ru.lormemex.app.data.model.OrderContactInfo;
import ru.lormemex.app.databinding.SendOrderBinding;
import ru.lormemex.app.util.AutoClearedValue;
import ru.lormemex.app.util.Utility;

/**
 * A fragment with the order contact form.
 */
public class SendOrderFragment extends Fragment {

    /**
     * Preference keys; loadStoredFormData reads and saveFormData writes exactly these names.
     */
    private static final String COMPANY_NAME = "company_name";
    private static final String CONTACT_NAME = "contact_name";
    private static final String CITY = "city";
    private static final String PHONE_NUMBER = "phone_number";
    private static final String EMAIL = "email";
    private static final String DEPARTMENT = "department";
    private static final String EMPLOYEE = "employee";
    private final String LOG_TAG = getClass().getSimpleName();
    private SendOrderViewModel sendOrderViewModel;
    /**
     * Restored from preferences in loadStoredFormData; 0 means nothing stored, and the spinner
     * observers then skip reselection.
     */
    private int selectedDepartmentId;
    private int selectedEmployeeId;

    // This property is automatically cleared when the Fragment's view is destroyed.
    private AutoClearedValue<SendOrderBinding> binding;

    /**
     * Tells a FieldsTextWatcher which field's check to run after each edit.
     */
    private enum FIELD {COMPANY_NAME, CONTACT_PERSON, EMAIL}

    /**
     * Set by the employee spinner listener and cleared when a department has no employees;
     * submitForm and saveFormData read it for the ids they send and store.
     */
    private Employee selectedEmployee;

    /**
     * The lists observed now. Their observers are removed before another list is observed, so an
     * earlier view or department no longer fills the spinners.
     */
    private LiveData<List<Department>> observedDepartments;
    private LiveData<List<Employee>> observedEmployees;

    /**
     * Copied from the binding in onCreateView so the validation helpers can reach the fields
     * directly.
     */
    private TextInputLayout inputLayoutCompanyName;
    private TextInputLayout inputLayoutContactPerson;
    private EditText inputCompanyName;
    private EditText inputContactPerson;

    private TextInputLayout inputLayoutEmail;
    private EditText inputEmail;


    /**
     * The emptiness check runs before the pattern match; callers pass already trimmed text.
     */
    private static boolean isValidEmail(String email) {
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        SendOrderBinding dataBinding = DataBindingUtil.inflate(inflater,
                R.layout.send_order, container, false);
        // Must be set before loadStoredFormData, which writes the prefilled data into this
        // binding.
        binding = new AutoClearedValue<>(this, dataBinding);

        inputLayoutCompanyName = dataBinding.inputLayoutCompanyName;
        inputCompanyName = dataBinding.inputCompanyName;
        inputLayoutContactPerson = dataBinding.inputLayoutContactPerson;
        inputContactPerson = dataBinding.inputContactPerson;
        inputLayoutEmail = dataBinding.inputLayoutEmail;
        inputEmail = dataBinding.inputEmail;

        MainActivity activity = (MainActivity) getActivity();
        activity.setRegularTitle(getString(R.string.send_order_title));
        activity.updateBottomNavigation();
        activity.setRegularToolbar();
        activity.updateBottomNavigation();
        activity.dismissSnackbar();

        // Runs in onCreateView, before subscribeUi in onActivityCreated, so the saved ids are
        // ready when the spinner observers first read them.
        loadStoredFormData();

        return dataBinding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        sendOrderViewModel =
                ViewModelProviders.of(this).get(SendOrderViewModel.class);

        // Only company name and email are checked as the user types; contact person is checked on
        // submit.
        binding.get().inputCompanyName.addTextChangedListener(new FieldsTextWatcher(FIELD.COMPANY_NAME));
        binding.get().inputEmail.addTextChangedListener(new FieldsTextWatcher(FIELD.EMAIL));
        // Formats the phone number while it is typed; the phone is not validated.
        binding.get().inputPhone.addTextChangedListener(new PhoneNumberFormattingTextWatcher());

        // Hands submitForm to the layout binding as its send callback.
        binding.get().setSendOrderCallback(SendOrderFragment.this::submitForm);
        subscribeUi(sendOrderViewModel);
    }

    private void subscribeUi(final SendOrderViewModel sendOrderViewModel) {

        // Kept as the lifecycle owner for the observers created inside the anonymous listeners,
        // where this would be the listener.
        final SendOrderFragment fragment = this;

        final Spinner departmentSpinner = binding.get().department;
        final Spinner employeeSpinner = binding.get().employee;

        // Removed first so an observer left from an earlier view does not also fill the spinner.
        if (observedDepartments != null) {
            observedDepartments.removeObservers(fragment);
        }
        observedDepartments = sendOrderViewModel.getDepartments();
        observedDepartments.observe(fragment, departments -> {
            // A null or empty list leaves the department spinner as it was.
            if (departments != null && departments.size() > 0) {
                // Add departments to spinner:
                ArrayAdapter<Department> departmentArrayAdapter = new ArrayAdapter<>(
                        getContext(), R.layout.dropdown_item, departments);
                departmentSpinner.setAdapter(departmentArrayAdapter);

                // Restores the saved department: with a stored id of 7 at position 2,
                // setSelection(2) runs and the department listener then loads that department's
                // employees.
                if (selectedDepartmentId != 0) {
                    // Find corresponding department in list and then select it from dropdown
                    for (int i = 0; i < departmentSpinner.getCount(); i++) {
                        // The loop does not stop at a match, so if ids repeated, the last match
                        // would stay selected.
                        if (((Department) departmentSpinner.getItemAtPosition(i)).id == selectedDepartmentId) {
                            departmentSpinner.setSelection(i);
                        }
                    }
                }
            }
        });

        // Each department selection replaces the employee observation, so only the chosen
        // department's list fills the employee spinner.
        AdapterView.OnItemSelectedListener spinnerDepartmentsListener = new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                Department department = (Department) adapterView.getItemAtPosition(position);
                if (observedEmployees != null) {
                    observedEmployees.removeObservers(fragment);
                }
                // The new list's observer is attached only after the old one is removed, so a late
                // emission from a previous department is ignored.
                observedEmployees = sendOrderViewModel.getEmployees(department.id);
                observedEmployees.observe(fragment, employees -> {
                            if (employees != null && employees.size() > 0) {
                                // Add employees to spinner:
                                ArrayAdapter<Employee> employeeArrayAdapter = new ArrayAdapter<>(
                                        getContext(), R.layout.dropdown_item, employees);
                                employeeSpinner.setAdapter(employeeArrayAdapter);

                                // The saved employee is looked up again each time a list arrives;
                                // with no match, the spinner keeps the item selected after the new
                                // adapter was set.
                                if (selectedEmployeeId != 0) {
                                    // Find corresponding employee in list and then select it from dropdown
                                    for (int i = 0; i < employeeSpinner.getCount(); i++) {
                                        if (((Employee) employeeSpinner.getItemAtPosition(i)).id == selectedEmployeeId) {
                                            employeeSpinner.setSelection(i);
                                        }
                                    }
                                }
                            } else {
                                // A department with no employees empties the spinner, so nobody
                                // stays selected.
                                employeeSpinner.setAdapter(null);
                                // Cleared together with the adapter so a later submit sends
                                // employee id 0 instead of someone from another department.
                                selectedEmployee = null;
                            }
                        });
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }

        };
        departmentSpinner.setOnItemSelectedListener(spinnerDepartmentsListener);

        AdapterView.OnItemSelectedListener spinnerEmployeeListener = new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                // The only place an employee is chosen; submitForm and saveFormData both read this
                // field.
                selectedEmployee = (Employee) adapterView.getItemAtPosition(position);
            }

            public void onNothingSelected(AdapterView<?> parent) {

            }

        };
        employeeSpinner.setOnItemSelectedListener(spinnerEmployeeListener);
    }

    private void submitForm(OrderContactInfo orderContactInfo) {
        // The checks short-circuit: with an empty company name, only that field gets an error and
        // focus, and contact person and email are not checked.
        if (validateTheFieldIsNotEmpty(inputLayoutCompanyName, inputCompanyName, getString(R.string.err_msg_company_name))
                && validateTheFieldIsNotEmpty(inputLayoutContactPerson, inputContactPerson, getString(R.string.err_msg_contact_person))
                && validateEmail()) {
            // Saved before user and employeeId are set; saveFormData reads selectedEmployee
            // itself. With no employee selected, the order goes with employee id 0.
            saveFormData(orderContactInfo);
            SharedPreferences sharedPref = Utility.getDefaultSharedPreferencesMultiProcess(getContext());
            // The account name is read from preferences; with no stored name the order's user is
            // null.
            orderContactInfo.user = sharedPref.getString(Constants.CURRENT_ACCOUNT_NAME, null);
            orderContactInfo.employeeId = selectedEmployee != null ? selectedEmployee.id : 0;
            sendOrderViewModel.sendOrder(orderContactInfo);
            // Shown as soon as sendOrder returns; nothing here waits for or checks a result.
            showSuccessSentMessage();
        }
    }

    /**
     * Text is trimmed first, so a value of only spaces counts as empty; on success the error and
     * its reserved space are removed.
     */
    private boolean validateTheFieldIsNotEmpty(TextInputLayout inputLayout, EditText editText, String errMessage) {
        if (editText.getText().toString().trim().isEmpty()) {
            inputLayout.setError(errMessage);
            requestFocus(editText);
            return false;
        } else {
            inputLayout.setErrorEnabled(false);
        }

        return true;
    }

    private boolean validateEmail() {
        String email = inputEmail.getText().toString().trim();

        if (email.isEmpty() || !isValidEmail(email)) {
            inputLayoutEmail.setError(getString(R.string.err_msg_email));
            requestFocus(inputEmail);
            return false;
        } else {
            inputLayoutEmail.setErrorEnabled(false);
        }

        return true;
    }

    private void requestFocus(View view) {
        // The soft keyboard is forced visible only if the view actually took focus.
        if (view.requestFocus()) {
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    /**
     * Re-runs the check for its one field after every edit, so the error appears and clears as the
     * user types.
     */
    private class FieldsTextWatcher implements TextWatcher {

        private final FIELD field;

        private FieldsTextWatcher(FIELD field) {
            this.field = field;
        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        public void afterTextChanged(Editable editable) {
            switch (field) {
                case COMPANY_NAME:
                    validateTheFieldIsNotEmpty(inputLayoutCompanyName, inputCompanyName, getString(R.string.err_msg_company_name));
                    break;
                case EMAIL:
                    validateEmail();
                    break;
                case CONTACT_PERSON:
                    validateTheFieldIsNotEmpty(inputLayoutContactPerson, inputContactPerson, getString(R.string.err_msg_contact_person));
                    break;
            }
        }
    }

    private void showSuccessSentMessage() {
        // Built on the activity; pressing OK asks MainActivity to go to the home screen.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(getString(R.string.success_sent_message_title));
        builder.setMessage(getString(R.string.success_sent_message));
        String positiveText = getString(android.R.string.ok);
        builder.setPositiveButton(positiveText,
                (dialog, which) -> ((MainActivity) getActivity()).navigateToHomeScreen());

        AlertDialog dialog = builder.create();
        dialog.show();
    }

    private void loadStoredFormData() {
        SharedPreferences sharedPref = Utility.getDefaultSharedPreferencesMultiProcess(getContext());
        // Missing string keys give null and missing ids give 0, so a first visit shows an empty
        // form with no preselection.
        String companyName = sharedPref.getString(COMPANY_NAME, null);
        String contactName = sharedPref.getString(CONTACT_NAME, null);
        String city = sharedPref.getString(CITY, null);
        String phoneNumber = sharedPref.getString(PHONE_NUMBER, null);
        String email = sharedPref.getString(EMAIL, null);
        selectedDepartmentId = sharedPref.getInt(DEPARTMENT, 0);
        selectedEmployeeId = sharedPref.getInt(EMPLOYEE, 0);

        OrderContactInfo orderContactInfo = new OrderContactInfo();

        orderContactInfo.companyName = companyName;
        orderContactInfo.contactPerson = contactName;
        orderContactInfo.city = city;
        orderContactInfo.phone = phoneNumber;
        orderContactInfo.email = email;

        // Prefills the form fields through data binding.
        binding.get().setOrderContactInfo(orderContactInfo);
    }

    /**
     * Called only after validation passes. The saved department comes from the selected employee,
     * not from the department spinner; with no employee selected, 0 is saved for both.
     */
    private void saveFormData(OrderContactInfo orderContactInfo) {
        SharedPreferences sharedPref = Utility.getDefaultSharedPreferencesMultiProcess(getContext());
        SharedPreferences.Editor editor = sharedPref.edit();

        editor.putString(COMPANY_NAME, orderContactInfo.companyName);
        editor.putString(CONTACT_NAME, orderContactInfo.contactPerson);
        editor.putString(CITY, orderContactInfo.city);
        editor.putString(EMAIL, orderContactInfo.email);
        editor.putString(PHONE_NUMBER, orderContactInfo.phone);
        // Both ids come from selectedEmployee, so the department restored next time is that
        // employee's department.
        editor.putInt(DEPARTMENT, selectedEmployee != null ? selectedEmployee.departmentId : 0);
        editor.putInt(EMPLOYEE, selectedEmployee != null ? selectedEmployee.id : 0);

        // apply updates the in-memory preferences at once and writes to disk in the background.
        editor.apply();
    }

}
