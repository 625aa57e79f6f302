/*
 * Builds the component that fills a MessageTextView's injected members: build supplies the
 * MarkupModule, the constructor turns it into a formatter provider through MarkupFormatterFactory,
 * and inject hands the view to a members injector built on that provider.
 */
package lynx.stock.markup;

import javax.inject.Provider;

import dagger.MembersInjector;

import lynx.stock.widget.MessageTextView;
import lynx.stock.widget.MessageTextView_MembersInjector;

public final class DaggerMessageTextViewComponent implements MessageTextViewComponent {
    private Provider<CharSequenceFormatter> formatterProvider;
    private MembersInjector<MessageTextView> membersInjector;

    private DaggerMessageTextViewComponent(Builder builder) {
        assert builder != null;
        this.formatterProvider = MarkupFormatterFactory.create(builder.markupModule);
        // Must follow the provider's creation, since the injector is made from it.
        this.membersInjector = MessageTextView_MembersInjector.create(this.formatterProvider);
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(MessageTextView messageTextView) {
        this.membersInjector.injectMembers(messageTextView);
    }

    public static final class Builder {
        private MarkupModule markupModule;

        private Builder() {
        }

        public MessageTextViewComponent build() {
            // Builder has no setter, so build always creates a new MarkupModule.
            if (this.markupModule == null) {
                this.markupModule = new MarkupModule();
            }
            return new DaggerMessageTextViewComponent(this);
        }
    }
}
