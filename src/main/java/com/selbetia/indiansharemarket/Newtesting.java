/*
 * Collects a name, email and phone, and refuses to send while any of them is blank after trimming.
 * Otherwise it posts them as a form-encoded body from a background task. When that task ends it
 * shows a confirmation toast and closes the activity, whatever the server answered.
 */
package com.selbetia.indiansharemarket;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.selbetia.indiansharemarket.connection.Postconnection;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * The open-account enquiry form that DetailFragment's "Open Account" button opens. It posts the
 * name, email and phone to CommonUtilities.ENQUIRY_URL.
 */
public class Newtesting extends AppCompatActivity implements View.OnClickListener {
    EditText name, email, phone;
    Button send;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.newtesting);
        name = (EditText) findViewById(R.id.name);
        email = (EditText) findViewById(R.id.email);
        phone = (EditText) findViewById(R.id.phone);
        send = (Button) findViewById(R.id.send);
        send.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        String nameText = name.getText().toString().trim();
        String emailText = email.getText().toString().trim();
        String phoneText = phone.getText().toString().trim();
        // Because of the trims above, a field holding only whitespace counts as empty: the toast
        // is shown and nothing is sent.
        if (nameText.length() == 0 || emailText.length() == 0 || phoneText.length() == 0) {
            Toast.makeText(this, R.string.fill_all_fields, Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            // Each value is URL-encoded as UTF-8, so "Ravi Kumar" becomes Ravi+Kumar and an @
            // becomes %40 in the body.
            new SendEnquiry().execute("name=" + URLEncoder.encode(nameText, "UTF-8")
                    + "&email=" + URLEncoder.encode(emailText, "UTF-8")
                    + "&phone=" + URLEncoder.encode(phoneText, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    class SendEnquiry extends AsyncTask<String, String, String> {

        /**
         * Runs off the main thread with args[0] as the body, which is already encoded. It always
         * returns null, so onPostExecute cannot tell success from failure.
         */
        protected String doInBackground(String... args) {
            new Postconnection().connect(CommonUtilities.ENQUIRY_URL, args[0]);
            return null;
        }

        protected void onPostExecute(String result) {
            Toast.makeText(Newtesting.this, R.string.enquiry_sent, Toast.LENGTH_LONG).show();
            finish();
        }
    }
}
