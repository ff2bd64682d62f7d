/*
 * Binds a list of CountryCode entries to a spinner. getView and getDropDownView both hand off to
 * one helper, so the closed spinner and its drop-down rows look the same, and a recycled row is
 * refilled rather than inflated again.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evsatec.livelocationtracker.R;

import java.util.ArrayList;

/**
 * The country spinner's adapter. Each row, closed or dropped down, is the given layout showing the
 * dial code and the country's name.
 */
public class CountrySpinnerAdapter extends ArrayAdapter<CountryCode> {
    /**
     * Row layout id, inflated for each row that has no recycled view to reuse.
     */
    int layout;

    public CountrySpinnerAdapter(Context context, int layout, ArrayList<CountryCode> countries, Resources resources) {
        super(context, layout, countries);
        this.layout = layout;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getCustomView(position, convertView, parent);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return getCustomView(position, convertView, parent);
    }

    private View getCustomView(int position, View convertView, ViewGroup parent) {
        // A recycled row already holds both TextViews, so only their texts are reset. Inflating
        // with attachToRoot false leaves adding the row to the spinner itself.
        View row = convertView != null ? convertView
                : LayoutInflater.from(getContext()).inflate(layout, parent, false);
        // getItem reads the list given to the constructor, so position must lie within it.
        CountryCode country = getItem(position);
        ((TextView) row.findViewById(R.id.dial_code)).setText(country.getDialCode());
        ((TextView) row.findViewById(R.id.country_name)).setText(country.getCountry());
        return row;
    }
}
