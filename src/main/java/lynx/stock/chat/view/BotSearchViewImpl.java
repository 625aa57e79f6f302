package lynx.stock.chat.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import kik.core.datatypes.Contact;
import kik.core.datatypes.UserJid;
import kik.core.datatypes.messageExtensions.FriendAttributeMessageAttachment;
import kik.core.interfaces.RosterStore;
import lynx.stock.R;
import lynx.stock.chat.activity.KActivityLauncher;
import lynx.stock.chat.fragment.KikChatFragment;
import lynx.stock.chat.presentation.BotSearchPresenter;

/**
 * The bot search of the chat's composer (R.layout.bot_search_view): a search field whose text goes
 * to the presenter as the user types, and the bots it finds; a tapped bot opens a chat with it. The
 * presenter is told of a query before the field's text counts as the current one, so it searches
 * for each new query and keeps an answer only while its query is still the current one.
 */
public class BotSearchViewImpl extends LinearLayout implements BotSearchView {
    private final Handler ui = new Handler(Looper.getMainLooper());
    private final List<Contact> found = new ArrayList<>();
    private BotSearchPresenter presenter;
    private RosterStore roster;
    private String current = "";
    private EditText field;
    private ListView results;
    private ArrayAdapter<Contact> adapter;

    public BotSearchViewImpl(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows a bot search in the tray, in place of what it held, worked by the presenter. */
    public static BotSearchViewImpl show(ViewGroup tray, BotSearchPresenter presenter, RosterStore roster) {
        tray.removeAllViews();
        BotSearchViewImpl view = (BotSearchViewImpl) LayoutInflater.from(tray.getContext()).inflate(R.layout.bot_search_view, tray, false);
        tray.addView(view);
        view.presenter = presenter;
        view.roster = roster;
        presenter.attach(view);
        view.field.requestFocus();
        return view;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        field = (EditText) findViewById(R.id.bot_search_field);
        results = (ListView) findViewById(R.id.bot_search_results);
        adapter = new ArrayAdapter<Contact>(getContext(), android.R.layout.simple_list_item_2, android.R.id.text1, found) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View row = super.getView(position, convertView, parent);
                Contact bot = getItem(position);
                ((TextView) row.findViewById(android.R.id.text1)).setText(bot.getDisplayName() != null ? bot.getDisplayName() : bot.getUsername());
                ((TextView) row.findViewById(android.R.id.text2)).setText("@" + bot.getUsername());
                return row;
            }
        };
        results.setAdapter(adapter);
        results.setOnItemClickListener((list, row, position, id) -> {
            if (presenter != null) {
                presenter.onBotClicked(found.get(position), position);
            }
        });
        findViewById(R.id.bot_search_error).setOnClickListener(v -> {
            if (presenter != null) {
                presenter.onRetry();
            }
        });
        field.addTextChangedListener(new com.fenterex.util.TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable s) {
                String query = s.toString();
                if (presenter != null) {
                    presenter.onQueryChanged(query);
                }
                current = query;
            }
        });
    }

    /** The bot is in the roster already: opens the chat with it. */
    @Override
    public void openChat(String jid) {
        KActivityLauncher.launch(new KikChatFragment.KikChatFragmentBundle().setJid(jid), getContext()).start();
    }

    /** Adds the bot to the roster, recording how it was found (the tag), and opens the chat with it. */
    @Override
    public void addBotAndOpenChat(String jid, String tag) {
        if (roster != null) {
            roster.addFriendAttribute(FriendAttributeMessageAttachment.getLocalFAMA(tag, null, null), UserJid.parse(jid));
        }
        openChat(jid);
    }

    /** The bots found; the presenter may answer from a worker thread. */
    @Override
    public void showResults(List<Contact> bots) {
        onUi(() -> {
            found.clear();
            found.addAll(bots);
            adapter.notifyDataSetChanged();
            show(results);
        });
    }

    @Override
    public void showLoading() {
        onUi(() -> show(findViewById(R.id.bot_search_loading)));
    }

    @Override
    public void hideLoading() {
        onUi(() -> findViewById(R.id.bot_search_loading).setVisibility(GONE));
    }

    /** The search failed: a row to try again. */
    @Override
    public void showError() {
        onUi(() -> show(findViewById(R.id.bot_search_error)));
    }

    /** Nothing matched the query. */
    @Override
    public void showNoResults() {
        onUi(() -> show(findViewById(R.id.bot_search_no_results)));
    }

    @Override
    public void hideKeyboard() {
        InputMethodManager keyboard = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        keyboard.hideSoftInputFromWindow(field.getWindowToken(), 0);
    }

    /** The query shown: the field's text once the presenter has been told of it. */
    @Override
    public String getQuery() {
        return current;
    }

    /** Shows one of the states (results, loading, no results, error) and hides the others. */
    private void show(View state) {
        int[] states = {R.id.bot_search_results, R.id.bot_search_loading, R.id.bot_search_no_results, R.id.bot_search_error};
        for (int id : states) {
            View v = findViewById(id);
            v.setVisibility(v == state ? VISIBLE : GONE);
        }
    }

    private void onUi(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            ui.post(r);
        }
    }
}
