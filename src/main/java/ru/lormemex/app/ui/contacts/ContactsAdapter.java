/*
 * Shows one RecyclerView row per department and, inside each row, a table of that department's
 * employees taken from a map keyed by department id. The fragment passes the employee map, the
 * login flag and both click callbacks at construction. setList then supplies the departments: the
 * first list is inserted whole, and later lists are diffed against the held one. On each bind the
 * department row's table is emptied and refilled with one inflated employee row per employee, and
 * each row is wired to the shared callbacks and login flag.
 */
package ru.lormemex.app.ui.contacts;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.util.DiffUtil;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TableLayout;

import java.util.List;

import ru.lormemex.app.R;
import ru.lormemex.app.data.model.Department;
import ru.lormemex.app.data.model.Employee;
import ru.lormemex.app.databinding.DepartmentItemBinding;
import ru.lormemex.app.databinding.EmployeeContactInfoBinding;

class ContactsAdapter extends RecyclerView.Adapter<ContactsAdapter.ContactsViewHolder> {

    private final String LOG_TAG = getClass().getSimpleName();

    private List<Department> departments;
    private SendEmailCallback sendEmailCallback;
    private CallNumberCallback callNumberCallback;
    /**
     * Lists of employees keyed by department id; a department with no key shows an empty table.
     */
    private SparseArray<List<Employee>> employees;
    private final boolean isUserLoggedIn;

    ContactsAdapter(SparseArray<List<Employee>> employees,
                    boolean isUserLoggedIn,
                    SendEmailCallback sendEmailCallback,
                    CallNumberCallback callNumberCallback) {
        this.employees = employees;
        this.isUserLoggedIn = isUserLoggedIn;
        this.sendEmailCallback = sendEmailCallback;
        this.callNumberCallback = callNumberCallback;
    }

    /**
     * The diff callback reads departments as the old list while calculateDiff runs, so the field
     * is replaced only after the diff is computed. An empty first list inserts a zero-length
     * range.
     */
    void setList(final List<Department> list) {
        if (departments == null) {
            departments = list;
            notifyItemRangeInserted(0, list.size());
        } else {
            DiffUtil.DiffResult result = DiffUtil.calculateDiff(new DiffUtil.Callback() {
                @Override
                public int getOldListSize() {
                    return departments.size();
                }

                @Override
                public int getNewListSize() {
                    return list.size();
                }

                @Override
                public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
                    return departments.get(oldItemPosition).id == list.get(newItemPosition).id;
                }

                @Override
                public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                    Department newDepartment = list.get(newItemPosition);
                    Department oldDepartment = departments.get(oldItemPosition);
                    // Contents count as the same only when the position is also unchanged, so a
                    // department that moved, even with equal data, is reported as changed and
                    // rebound.
                    return oldItemPosition == newItemPosition && newDepartment.equals(oldDepartment);
                }
            });
            result.dispatchUpdatesTo(this);

            departments = list;
        }
    }

    @Override
    public ContactsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        DepartmentItemBinding binding = DataBindingUtil
                .inflate(LayoutInflater.from(parent.getContext()),
                        R.layout.department_item, parent, false);
        return new ContactsViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ContactsViewHolder holder, int position) {
        Department department = departments.get(position);
        holder.binding.setDepartment(department);
        setEmployees(holder, department);
        holder.binding.executePendingBindings();
    }

    private void setEmployees(ContactsViewHolder holder, Department department) {
        TableLayout tl = holder.binding.contactsTable;
        // Holders are recycled between departments, so rows left from an earlier bind are removed
        // before the table is refilled.
        tl.removeAllViews();
        EmployeeContactInfoBinding binding;
        int i = 0;
        List<Employee> employees = this.employees.get(department.id);
        // The table was already cleared above, so a department with no employees shows an empty
        // table.
        if (employees == null)
            return;
        Context context = holder.binding.getRoot().getContext();
        LayoutInflater inflater = LayoutInflater.from(context);

        for (int j = 0; j < employees.size(); j++) {

            // Passing the table with attach set to true adds each new row to it in list order.
            binding = DataBindingUtil.inflate(inflater, R.layout.employee_contact_info, tl, true);
            binding.setContactPerson(employees.get(j));
            binding.setSendEmailCallback(sendEmailCallback);
            binding.setCallNumberCallback(callNumberCallback);
            binding.setIsUserLoggedIn(isUserLoggedIn);

            // every second row gets a white background
            i++;
            // i always equals j + 1, so rows are counted from one. With three employees the second
            // row turns white, and the first and third keep the layout's own background.
            if (i % 2 == 0)
                binding.row.setBackgroundColor(context.getResources().getColor(R.color.white));
        }
    }

    @Override
    public int getItemCount() {
        // Zero until setList has been called.
        return departments == null ? 0 : departments.size();
    }

    static class ContactsViewHolder extends RecyclerView.ViewHolder {
        final DepartmentItemBinding binding;

        ContactsViewHolder(DepartmentItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
