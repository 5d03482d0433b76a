/*
 * Converts between an observer's height and the distance to the horizon, in metric or imperial
 * units. onCreate calls UpdateViews, which reads the units preference, inflates the layout and
 * attaches the spinner and button listeners. Choosing a spinner item sets toFind and the unit
 * labels. A button click parses the input, converts imperial values to metric, calls
 * Horizon.distance or Horizon.height, converts the result back and shows it. Returning from the
 * settings screen runs UpdateViews again, so a changed units preference rebuilds the screen.
 */
package com.braretec.horizoncalculator;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.calldorado.android.ui.SettingsActivity;
import com.crashlytics.android.Crashlytics;
import com.braretec.units.Length;
import com.braretec.uranialib.Horizon;

import io.fabric.sdk.android.Fabric;

import java.text.DecimalFormat;

public class HorizonCalculatorActivity extends Activity {
    private static final String TAG = "HCalculatorActivity";
    /**
     * Request code passed to startActivityForResult for the settings screen and matched again in
     * onActivityResult.
     */
    private static final int RESULT_SETTINGS = 1;
    /**
     * Holds "horizon" or "height", set by the spinner listener; the click handler calls equals on
     * it, so a spinner selection must happen before the first click.
     */
    private String toFind;
    private EditText inputValue;
    private TextView outputValue;
    /**
     * Copied from the "prefUnits" preference; labels are chosen by comparing with "metric", and
     * conversions by comparing with "imperial".
     */
    private String units;
    private int orientation;
 
    /**
     * Keeps at least one integer digit and at most five decimals, e.g. 4.123456789 prints as
     * "4.12346" and 3.0 as "3".
     */
    DecimalFormat decimalFormat = new DecimalFormat("#0.#####"); // limit decimals
    Handler handler = new Handler();
    
	/**
	 * Returns early when there is no telephony service or no device id; otherwise sends the SDK
	 * init broadcast.
	 */
	private void initializeCalldorado() { 
			
		TelephonyManager tm = (TelephonyManager)getSystemService(Context.TELEPHONY_SERVICE);
		if (tm == null || tm.getDeviceId() == null)
		{
			return;
		}
		
		Intent intent = new Intent();
		intent.setAction("com.calldorado.android.intent.INITSDK");
		// Restricting the intent to this app's package means only receivers inside this app get
		// the broadcast.
		intent.setPackage(this.getApplicationContext().getPackageName());
		this.sendBroadcast(intent);
	}
	
    @Override
   	public void onCreate(Bundle savedInstanceState)
   	{
    	super.onCreate(savedInstanceState);
    	// Crash reporting starts before any other setup, so failures in the later steps are
    	// reported.
    	Fabric.with(this, new Crashlytics());
    	initializeCalldorado();
   		orientation=getScreenOrientation();
   		// Must run before anything calls findViewById, because it inflates the layout and attaches
   		// the listeners.
   		UpdateViews();
   		UpdateDisplay(); 
    }

    @Override
    public void onBackPressed() {
	    super.onBackPressed();
	}

    @Override
    public void onResume() {
	    super.onResume();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
	    // Every item, including unknown ones, falls through to return true, so the menu event is
	    // always consumed.
	    switch (item.getItemId()) {
	        case R.id.menu_settings: // Settings
				Intent i = new Intent(this, UserSettingActivity.class);
		        // Started for a result so that onActivityResult can rebuild the views after the
		        // units preference changes.
		        startActivityForResult(i, RESULT_SETTINGS);
	            break;
	        case R.id.menu_about: // About
	    		AboutDialog about = new AboutDialog(this, R.style.AlertDialog);
	    		about.setTitle("About this app");
	    		about.show();	    		
	            break;
	        case R.id.menu_calldorado:
	        	// Settings for Calldorado
	        	Intent intent = new Intent(this, SettingsActivity.class);
	    		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
	    		startActivity(intent);
	            break;	
	        case R.id.menu_terms:
				Intent linkIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://ciamedia.com/general-terms-conditions/"));
		        startActivity(linkIntent );
	            break;		            
	    }

	    return true;
	}
  
   	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	    super.onActivityResult(requestCode, resultCode, data);
	     // resultCode is not checked, so the views are rebuilt whenever the settings screen
	     // returns, even if it was cancelled.
	     switch (requestCode) {
	     case RESULT_SETTINGS:
	    	 UpdateViews();
	         break;
	     }
	}   	
   	
    /**
     * Each call inflates the layout again and replaces all previous views and text. Setting the
     * adapter makes the spinner report its initial selection to the listener, which refreshes the
     * labels for the current units.
     */
    public void UpdateViews() { // does not UpdateDisplay!
    	SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(this);
        // Falls back to "metric" when the preference was never saved.
        String pref = sharedPrefs.getString("prefUnits", "metric");
        units = pref;
    	Log.d(TAG, "prefUnits x = "+pref);

    	setContentView(R.layout.main_activity_normal_portrait); // Inflate
    	Spinner optionSpinner = (Spinner)findViewById(R.id.option_spinner);

    	// Fill spinner/combo box and register listener
		ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(
		        this, R.array.option_array, android.R.layout.simple_spinner_item);		
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		optionSpinner.setAdapter(adapter);
		optionSpinner.setOnItemSelectedListener(listener);
		   	
    	Button calcbutton = (Button)findViewById(R.id.calc_button);
    	calcbutton.setOnClickListener(buttonClickListener);

    	EditText inputValue = (EditText)findViewById(R.id.input_edittext);
    	// Puts the cursor after any text already in the field.
    	inputValue.setSelection(inputValue.getText().length());   	
    }	

    public void UpdateDisplay() {
		return;
    }    
    
	/**
	 * A non-zero display rotation is returned as it is. At rotation 0 it uses the configuration
	 * orientation instead. If that is undefined, it compares width and height, e.g. 1080x1920
	 * gives portrait and 1920x1080 gives landscape.
	 */
	public int getScreenOrientation()
	{
	    Display getOrient = getWindowManager().getDefaultDisplay();
	    int orientation = getOrient.getOrientation();
	    if (orientation == 0) {
	    	Configuration config = getResources().getConfiguration();
	    	orientation = config.orientation;
		    // Sometimes you may get undefined orientation Value is 0
		    // simple logic solves the problem compare the screen
		    // X,Y Co-ordinates and determine the Orientation in such cases
	    	if (orientation == Configuration.ORIENTATION_UNDEFINED) {
	    		if (getOrient.getWidth() == getOrient.getHeight()) {
	    			orientation = Configuration.ORIENTATION_SQUARE;
	    		} else if (getOrient.getWidth() < getOrient.getHeight()) {
	    			orientation = Configuration.ORIENTATION_PORTRAIT;
	    		} else {
	    			orientation = Configuration.ORIENTATION_LANDSCAPE;
	    		}
	    	}
	    }
		return orientation;
	}    

	AdapterView.OnItemSelectedListener listener = new AdapterView.OnItemSelectedListener() {
		@Override
		public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
			TextView inputHeaderLabel = (TextView) findViewById(R.id.inputbox_label_textview);
			TextView inputLabel = (TextView) findViewById(R.id.input_label_textview);
			TextView outputHeaderLabel = (TextView) findViewById(R.id.outputbox_label_textview);
			TextView outputLabel = (TextView) findViewById(R.id.output_label_textview);
			// The selected text must equal "Find horizon" exactly; any other item switches the
			// screen into height mode.
			if (parent.getSelectedItem().toString().equals("Find horizon")) {
				toFind = "horizon";
				inputHeaderLabel.setText("Height");
				outputHeaderLabel.setText("Horizon");
            	if (units.equals("metric")) {            		
            		inputLabel.setText("Height (m)");
            		outputLabel.setText("Distance (km)");
            	} else {
            		inputLabel.setText("Height (ft)");
            		outputLabel.setText("Distance (mi)");            		
            	}      
            	// These fields stay null until the first button click looks them up, so the fields
            	// are not cleared before then.
            	if (outputValue!=null) outputValue.setText("");
            	if (inputValue!=null) inputValue.setText("");
			} else {
				toFind = "height";
				inputHeaderLabel.setText("Horizon");
				outputHeaderLabel.setText("Height");
            	if (units.equals("metric")) {            		
            		inputLabel.setText("Distance (km)");
            		outputLabel.setText("Height (m)");
            	} else {
            		inputLabel.setText("Distance (mi)");
            		outputLabel.setText("Height (ft)");            		
            	}            	
            	if (outputValue!=null) outputValue.setText("");
            	if (inputValue!=null) inputValue.setText("");
			}
		}
		@Override
		public void onNothingSelected(AdapterView<?> parent) {
		}
	};	
	

    View.OnClickListener buttonClickListener = new View.OnClickListener() {
      @Override
      public void onClick(View v) {
    	  double horizonval=0;
    	  double heightval;
    	  // The views are looked up again on every click because UpdateViews may have replaced the
    	  // layout.
    	  inputValue = (EditText)findViewById(R.id.input_edittext);
    	  outputValue = (TextView)findViewById(R.id.output_edittext);
    	  Log.d(TAG, "toFind = "+toFind);
    	  if (toFind.equals("horizon")) {
    		  heightval=0;
    		  try { 
    	    	  heightval=Double.parseDouble(inputValue.getText().toString()); }  
    	      catch (Exception e) {
    	      	Toast.makeText(getApplicationContext(),
    			          "Please enter a number",
    			          Toast.LENGTH_SHORT).show();
    	      }
		      Log.d(TAG, "heightVal = "+heightval);
		      // Horizon.distance is given metres, and its result is treated as kilometres, as the
		      // km label and the KMToMiles conversion show.
		      if (units.equals("imperial")) heightval=Length.FeetToMeters(heightval);
    	      horizonval=Horizon.distance(heightval);
            if (units.equals("imperial")) { //convert to imperial
            	horizonval=Length.KMToMiles(horizonval);
                Length.MetersToFeet(heightval);  	
            }
    	      outputValue.setText(decimalFormat.format(horizonval));    		  
    	  }
    	  else {
    		  try { 
    	    	  horizonval=Double.parseDouble(inputValue.getText().toString()); }     	    	   
    	      catch (Exception e) {
    	      	Toast.makeText(getApplicationContext(),
    			          "Please enter a number",
    			          Toast.LENGTH_SHORT).show();
    	      }      
    	      Log.d(TAG, "horizonVal = "+horizonval);
		      // Miles are converted to kilometres before Horizon.height, whose result is treated
		      // as metres and is converted to feet for imperial units.
		      if (units.equals("imperial")) horizonval=Length.MilesToKM(horizonval);
    	      heightval=Horizon.height(horizonval);
    	      Log.d(TAG, "heightVal = "+heightval);
    	      if (units.equals("imperial")) Length.KMToMiles(horizonval);
    	      if (units.equals("imperial")) heightval=Length.MetersToFeet(heightval);	
    	      outputValue.setText(decimalFormat.format(heightval));   		  
    	  }       
      }
    };    
    

}
