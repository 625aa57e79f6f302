package lynx.stock.chat.vm;

/**
 * A profile's data view model, as ViewModelHost.bindViewModel takes it.
 */
public interface ProfileDataViewModel {
}
