/*
 * Lists every region that PhoneNumberUtil supports, with its display name in the default locale
 * and its calling code, sorted by name regardless of case. The full list is built once in the
 * constructor. filter replaces the shown list with a matching subset, or restores the full list,
 * and then redraws. Tapping a row hands its CountryCode to the listener.
 */
package com.fenterex.view.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.i18n.phonenumbers.PhoneNumberUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import lynx.stock.R;
import lynx.stock.challenge.CountryCode;

/**
 * The countries a phone number can be verified in, by name, with their calling codes. filter keeps
 * the rows whose name starts with the text (any word of it) or whose code holds it.
 */
public class CountryCodeRecyclerAdapter extends RecyclerView.Adapter<CountryCodeRecyclerAdapter.ViewHolder> {

    public interface CountryCodeListener {
        void onCountrySelected(CountryCode entry);
    }

    private final CountryCodeListener listener;
    private final List<CountryCode> all;
    private List<CountryCode> shown;

    public CountryCodeRecyclerAdapter(CountryCodeListener listener) {
        this.listener = listener;
        this.all = loadCountries();
        this.shown = all;
    }

    static List<CountryCode> loadCountries() {
        PhoneNumberUtil util = PhoneNumberUtil.getInstance();
        List<CountryCode> countries = new ArrayList<>();
        for (String region : util.getSupportedRegions()) {
            // A Locale with an empty language and this region code gives the country's name in the
            // default locale.
            String name = new Locale("", region).getDisplayCountry();
            // The calling code is stored with a leading plus, so a region whose calling code is 44
            // gets "+44".
            countries.add(new CountryCode(region, name, "+" + util.getCountryCodeForRegion(region)));
        }
        Collections.sort(countries, (a, b) -> a.name.compareToIgnoreCase(b.name));
        return countries;
    }

    public void filter(String text) {
        // Null and blank text both bring back the full list. The query is trimmed and lowercased
        // the same way as the names it is compared with.
        String query = text == null ? "" : text.trim().toLowerCase(Locale.getDefault());
        if (query.isEmpty()) {
            shown = all;
        } else {
            List<CountryCode> matches = new ArrayList<>();
            // A leading plus is dropped, so "+4" and "4" match the same codes. A lone "+" leaves
            // no digits and then matches by name only.
            String digits = query.startsWith("+") ? query.substring(1) : query;
            for (CountryCode country : all) {
                String name = country.name.toLowerCase(Locale.getDefault());
                // Example: "new" matches "New Zealand" at the start of the name and "Papua New
                // Guinea" at a later word, and "44" matches "+44" because the plus is cut from the
                // stored code as well.
                if (name.startsWith(query) || name.contains(" " + query)
                        || (!digits.isEmpty() && country.callingCode.substring(1).startsWith(digits))) {
                    matches.add(country);
                }
            }
            shown = matches;
        }
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_entry_country_code, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final CountryCode country = shown.get(position);
        holder.name.setText(country.name);
        holder.code.setText(country.callingCode);
        // The listener is set on every bind, so a recycled row reports the country it now shows.
        holder.itemView.setOnClickListener(v -> listener.onCountrySelected(country));
    }

    @Override
    public int getItemCount() {
        return shown.size();
    }

    static final class ViewHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView code;

        ViewHolder(View view) {
            super(view);
            name = (TextView) view.findViewById(R.id.country_code_name);
            code = (TextView) view.findViewById(R.id.country_code_number);
        }
    }
}
