/*
 * One StickerPackCellViewModel is built per visible pack, and all of them share the widget view
 * model and one selection subject. Selecting a tab first emits on that subject, which clears every
 * cell, and then marks the chosen cell. The pack-store streams subscribed at attach keep the list
 * current, and their subscriptions are added to getSubscriptions().
 */
package lynx.stock.chat.vm.widget;

import com.fenterex.components.CoreComponent;

import javax.inject.Inject;

import kik.core.interfaces.StickerPackStore;
import lynx.stock.chat.vm.IdentifiedViewModel;
import lynx.stock.chat.vm.ListViewModel;
import lynx.stock.chat.vm.ViewModelHost;
import rx.subjects.PublishSubject;

/**
 * Tab bar of the store's visible packs, including the first one that the pack manager list leaves out.
 */
public final class StickerTabListViewModel extends ListViewModel<IdentifiedViewModel> implements PackViewModelImpl {
  @Inject
  protected StickerPackStore packStore;

  private IStickerWidgetViewModel widgetViewModel;
  private final int defaultSelection = 1;
  private PublishSubject<Boolean> selectionSubject = PublishSubject.create();

  public StickerTabListViewModel(IStickerWidgetViewModel widgetViewModel) {
    this.widgetViewModel = widgetViewModel;
  }

  @Override
  protected IdentifiedViewModel createItem(int index) { //called by base class
    return new StickerPackCellViewModel(packStore.getVisiblePacks().get(index), widgetViewModel, selectionSubject);
  }

  @Override
  public void attach(CoreComponent component, ViewModelHost host) {
    // packStore must be injected before it is subscribed to below.
    component.injectStickerTabListViewModel(this);

    super.attach(component, host);

    getSubscriptions().add(packStore.packAdded().subscribe(SelectFirstAction.create(this)));
    getSubscriptions().add(packStore.recentsRemovals().subscribe(RefreshOnValueAction.create(this)));
    getSubscriptions().add(packStore.loadComplete().subscribe(RefreshOnCompletedAction.create(this)));
  }

  /**
   * The insertion is notified at index 1, the default selection, not at the new pack's own
   * position.
   */
  void refreshDefaultSelection() {
    notifyItemInserted(defaultSelection);
  }

  @Override
  public void detach() {
    widgetViewModel = null;
    super.detach();
  }

  @Override
  protected String getItemKey(int position) {
    return packStore.getVisiblePacks().get(position).getPackId();
  }

  @Override
  public final int getCount() {
    return packStore.getVisiblePacks().size();
  }

  /**
   * The shared subject must fire before select(), or the clearing would overwrite the chosen
   * cell's true flag.
   */
  public void select(int index) {
    selectionSubject.onNext(true);
    ((StickerTabCellViewModel)getItem(index)).select();
  }
}
