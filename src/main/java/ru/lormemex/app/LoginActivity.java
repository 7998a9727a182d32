/*
 * Checks the two bound fields, then posts the credentials to the server's /login path on a worker
 * thread through LoginAsyncTask, whose result reaches onLoginAnswer on the main thread. A good
 * answer is stored in SharedPrefsHelper and in the multi-process default preferences, a sync is
 * started and the screen closes. signOut undoes those preferences and empties the client tables in
 * the background. The sign-in button stays disabled from the request until the answer, so a second
 * tap cannot start another request meanwhile.
 */
package ru.lormemex.app;

import android.app.Application;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

import ru.lormemex.app.data.AppDatabase;
import ru.lormemex.app.data.DbFactory;
import ru.lormemex.app.data.SharedPrefsHelper;
import ru.lormemex.app.databinding.ActivityLoginBinding;
import ru.lormemex.app.sync.GardSyncAdapter;
import ru.lormemex.app.util.Utility;

/**
 * Signs a client in with the user name and password the shop's server accepts.
 */
public class LoginActivity extends AppCompatActivity {
    private ActivityLoginBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login);
        binding.signInButton.setOnClickListener(view -> attemptLogin());
    }

    private void attemptLogin() {
        // The name is trimmed but the password is taken as typed, so spaces in it count.
        String userName = binding.inputUserName.getText().toString().trim();
        String password = binding.inputPassword.getText().toString();
        // Both errors are set or cleared on every attempt, so a field fixed since the last tap
        // loses its old message.
        binding.inputLayoutUserName.setError(userName.isEmpty() ? getString(R.string.login_err_empty) : null);
        binding.inputLayoutPassword.setError(password.isEmpty() ? getString(R.string.login_err_empty) : null);
        if (!userName.isEmpty() && !password.isEmpty()) {
            binding.signInButton.setEnabled(false);
            new LoginAsyncTask(this, userName, password).execute();
        }
    }

    /**
     * The server's answer, or null when it could not be reached.
     */
    private void onLoginAnswer(JSONObject answer, String userName, String password) {
        binding.signInButton.setEnabled(true);
        // Null covers both an IOException and a JSONException in doInBackground.
        if (answer == null) {
            Toast.makeText(this, R.string.login_err_server, Toast.LENGTH_LONG).show();
        } else if (!answer.optBoolean("ok")) {
            binding.inputLayoutPassword.setError(getString(R.string.login_err_refused));
        } else {
            SharedPrefsHelper prefs = new SharedPrefsHelper(this);
            prefs.setLoggedInMode(true);
            prefs.setUserName(userName);
            prefs.setPassword(password);
            prefs.setUser(answer.optString("user"));
            // MainActivity.onCreate starts a sync while this flag is set.
            prefs.setNeedsSync(true);
            // SendOrderFragment puts this name into each order it sends.
            Utility.getDefaultSharedPreferencesMultiProcess(this).edit().putString(Constants.CURRENT_ACCOUNT_NAME, userName).apply();
            GardSyncAdapter.syncImmediately(this);
            // Back in MainActivity, onPostResume redraws the menu, the bottom navigation and the
            // drawer for the signed-in state.
            finish();
        }
    }

    /**
     * Forgets the signed-in client and empties the client's own tables.
     */
    public static void signOut(Context context) {
        SharedPrefsHelper prefs = new SharedPrefsHelper(context);
        prefs.setLoggedInMode(false);
        prefs.setUserName(null);
        prefs.setPassword(null);
        prefs.setUser(null);
        Utility.getDefaultSharedPreferencesMultiProcess(context).edit().remove(Constants.CURRENT_ACCOUNT_NAME).apply();
        AppDatabase db = DbFactory.getAppDatabase((Application) context.getApplicationContext());
        // The database work goes to AsyncTask's background executor, so signOut returns before the
        // tables are empty.
        AsyncTask.execute(() -> GardSyncAdapter.clearClientTables(db));
    }

    private static class LoginAsyncTask extends AsyncTask<Void, Void, JSONObject> {
        private final LoginActivity activity;
        private final String userName;
        private final String password;

        LoginAsyncTask(LoginActivity activity, String userName, String password) {
            this.activity = activity;
            this.userName = userName;
            this.password = password;
        }

        @Override
        protected JSONObject doInBackground(Void... voids) {
            try {
                return GardSyncAdapter.post(activity, "/login", GardSyncAdapter.credentials(userName, password));
            } catch (IOException | JSONException e) {
                return null;
            }
        }

        @Override
        protected void onPostExecute(JSONObject answer) {
            // onPostExecute runs on the main thread, so the answer may touch the views.
            activity.onLoginAnswer(answer, userName, password);
        }
    }
}
