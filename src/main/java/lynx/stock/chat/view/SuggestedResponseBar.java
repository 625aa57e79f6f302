package lynx.stock.chat.view;

import android.app.Activity;
import android.graphics.Bitmap;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.Toast;

import com.fenterex.components.CoreComponent;
import com.fenterex.messagepath.model.Keyboards;

import java.io.ByteArrayOutputStream;

import kik.core.datatypes.Message;
import kik.core.datatypes.MessageList;
import kik.core.datatypes.messageExtensions.ContentMessage;
import kik.core.interfaces.IConversation;
import lynx.stock.chat.fragment.SuggestedResponseAdapter;
import lynx.stock.chat.presentation.SuggestedResponsePresenter;
import lynx.stock.chat.view.text.SuggestionListener;
import lynx.stock.chat.vm.ViewModelHost;
import lynx.stock.chat.vm.widget.ChatWidgetViewModel;
import lynx.stock.internal.platform.PlatformHelper;
import rx.Observable;
import rx.subjects.BehaviorSubject;

/**
 * The suggested responses above a chat's text box: the responses a bot's last message offers, shown
 * in the bar (SuggestedResponseRecyclerView) and worked by SuggestedResponsePresenter. A chosen text
 * response is sent to the chat as the user's message, a chosen picture as a photo. As the media
 * tray's suggested-responses view model, it shows the tray that holds the bar and the text box
 * while the chat is open (visibleStream); visible() tells whether responses are offered.
 */
public final class SuggestedResponseBar implements SuggestionListener, ChatWidgetViewModel {
    private final SuggestedResponseRecyclerView bar;
    private final SuggestedResponseAdapter adapter;
    private final IConversation conversations;
    private final String jid;
    private final BehaviorSubject<Boolean> open = BehaviorSubject.create(false);
    private final BehaviorSubject<Boolean> offered = BehaviorSubject.create(false);

    public SuggestedResponseBar(SuggestedResponseRecyclerView bar, SuggestedResponsePresenter presenter, IConversation conversations, String jid) {
        this.bar = bar;
        this.conversations = conversations;
        this.jid = jid;
        adapter = new SuggestedResponseAdapter(bar.getResources().getDisplayMetrics().widthPixels).setPresenter(presenter);
        bar.setLayoutManager(new LinearLayoutManager(bar.getContext(), LinearLayoutManager.HORIZONTAL, false));
        bar.setAdapter(adapter);
        presenter.setSelectionView(bar);
        presenter.attach(this);
        bar.setVisibility(View.GONE);
    }

    /** Offers the responses of the chat's last message when it is an incoming one that has them. */
    public void show(MessageList chat) {
        Message last = chat == null ? null : chat.getLastMessage();
        Keyboards.Keyboard keyboard = last != null && last.isIncoming() ? last.getKeyboard() : null;
        boolean offered = keyboard != null && !keyboard.getHidden() && keyboard.hasSuggestedResponseKeyboard()
                && keyboard.getSuggestedResponseKeyboard().getItemsCount() > 0;
        adapter.setItems(offered ? keyboard.getSuggestedResponseKeyboard().getItemsList() : null);
        bar.setVisibility(offered ? View.VISIBLE : View.GONE);
        this.offered.onNext(offered);
    }

    @Override
    public void onItemSelected(Keyboards.SuggestedResponseItem item) {
        Message message = Message.createText(item.getTextResponse().getBody());
        conversations.addMessageTo(conversations.getConversation(jid), message);
        conversations.sendMessage(message);
    }

    @Override
    public void onPictureSelected(Keyboards.SuggestedResponseItem item, Bitmap picture) {
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        picture.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        ContentMessage photo = PlatformHelper.getInstance().createImageMessage((Activity) bar.getContext(), jpeg.toByteArray(), null);
        if (photo != null) {
            PlatformHelper.getInstance().sendMessage(photo, false);
        }
    }

    /** A response could not be sent: tells the user why. */
    @Override
    public void showResponseError(String message, String title) {
        Toast.makeText(bar.getContext(), message, Toast.LENGTH_LONG).show();
    }

    /** A friend picker response: the chat has no friend picker, so it stays offered. */
    @Override
    public void onItemViewClicked(Keyboards.SuggestedResponseItem item, View clickFromView, int itemPosition) {
    }

    @Override
    public void onDismissed() {
        bar.setVisibility(View.GONE);
    }

    @Override
    public void attach(CoreComponent coreComponent, ViewModelHost viewModelHost) {
        open.onNext(true);
    }

    @Override
    public void detach() {
        open.onNext(false);
    }

    @Override
    public Observable<Boolean> visible() {
        return offered;
    }

    @Override
    public Observable<Boolean> visibleStream() {
        return open;
    }

    @Override
    public String getPrimaryText() {
        return null;
    }

    @Override
    public boolean isPrimaryTextShown() {
        return false;
    }

    /** Shows the offered responses again. */
    @Override
    public void onActionClick() {
        bar.setVisibility(offered.getValue() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onSecondaryClick() {
        onDismissed();
    }

    @Override
    public void onLabelClicked() {
        onActionClick();
    }

    /** A touch on a response is never consumed here. */
    @Override
    public boolean onItemTouched(int action, int position) {
        return false;
    }
}
