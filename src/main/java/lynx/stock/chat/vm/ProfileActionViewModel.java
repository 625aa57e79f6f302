package lynx.stock.chat.vm;

/**
 * A profile's action view model, as ViewModelHost.bindViewModel takes it.
 */
public interface ProfileActionViewModel {
}
