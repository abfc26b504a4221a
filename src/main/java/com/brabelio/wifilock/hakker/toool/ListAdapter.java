package com.brabelio.wifilock.hakker.toool;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * Adapter whose rows show the SSID of each scan result at the same list position.
 */
public class ListAdapter extends ArrayAdapter<ScanResult>{   // Custom Adapter Class to Show List
	private Context context; // To get this Activity context  and display list
	private WifiManager wifi;
	private List<ScanResult> wifiList = null;  // Initalize the wifi scan result
	
	public ListAdapter(Context context, int layousResourse, List<ScanResult> objects) {
		super(context, layousResourse, objects);	
		this.context = context;
		wifiList = objects;
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View convertview = convertView; // By Creating this View we can Reuse View   
		
		// A row is inflated only when no recycled view is passed in. Otherwise the old row is
		// reused and only its text is replaced.
		if(convertview == null){
			LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertview = inflater.inflate(R.layout.listlayout, null);
		}
		
		TextView wifiName = (TextView)convertview.findViewById(R.id.listName); // Display Wifi Name 
		final TextView view = (TextView)convertview.findViewById(R.id.sgStrength); // Display Wifi Strength Indicator
		
		// The row text comes from the list given to the constructor.
		String wName = wifiList.get(position).SSID.toString(); // Get the Result For Wifi name to display in list
		wifiName.setText(wName);
		return convertview;
		
	}
}
