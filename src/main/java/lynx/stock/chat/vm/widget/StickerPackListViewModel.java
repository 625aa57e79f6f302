package lynx.stock.chat.vm.widget;

import com.fenterex.components.CoreComponent;
import com.zenlafen.stock.Mixpanel;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import kik.core.datatypes.StickerPack;
import kik.core.interfaces.StickerPackStore;
import lynx.stock.chat.vm.IdentifiedViewModel;
import lynx.stock.chat.vm.ListViewModel;
import lynx.stock.chat.vm.StickerPackListView;
import lynx.stock.chat.vm.ViewModelHost;

// Sticker pack manager list; the first record of the store is a header and is left out.
public final class StickerPackListViewModel extends ListViewModel implements StickerPackListView {

	@Inject
	protected StickerPackStore packStore;
	@Inject
	protected Mixpanel mixpanel; 

	/**
	 * Store positions are list positions plus one. List item 0 is store record 1, and list item 3
	 * is store record 4.
	 */
	private final int headerCount = 1;
	private int selectedIndex;
	private final Object lock = new Object();
	private final String activeSuffix = "_ACTIVE";
	private final String inactiveSuffix = "_INACTIVE";
	private ArrayList<StickerPack> pendingPacks = new ArrayList<StickerPack>();
	private StickerTabViewModel dragViewModel;
	
	public StickerPackListViewModel(){}

	@Override
	protected IdentifiedViewModel createItem(int index) { //called by base class

		StickerPack pack = refresh().get(index);
		
		IdentifiedViewModel vm;
		if(pack.isVisible())
        {
        	vm = new ActiveStickerPackViewModel(pack, this);
        } 
		else
		{
			vm = new InactiveStickerPackViewModel(pack, this);
		}

		return vm;
	}

	@Override
	public void attach(CoreComponent component, ViewModelHost host) {
		component.injectStickerPackListViewModel(this);
		super.attach(component, host);
	}
	
	/**
	 * The count is read once, before the loop, because each toggleNextQueuedPack call removes one pack from
	 * the queue. Every queued pack is therefore handled before the store is flushed.
	 */
	@Override
	public void detach() {
		int pendingCount = pendingPacks.size();
		for(int i = 0; i < pendingCount; i++){
			toggleNextQueuedPack();
		}
		packStore.flush();
		super.detach();
	}

	/**
	 * This is a view of the store records from index 1 up to the end. The store must hold at least
	 * the header record, since subList(1, 0) throws IndexOutOfBoundsException.
	 */
	private List<StickerPack> refresh() { //the records, omitting the header
	
		List<StickerPack> packs = packStore.getAllPacks();
		return packs.subList(headerCount, packs.size());
	}

	@Override
	public final int getCount() {
		return refresh().size();
	}

	@Override
	protected String getItemKey(final int position) {
		return refresh().get(position).isVisible() ? refresh().get(position).getPackId() + activeSuffix : refresh().get(position).getPackId() + inactiveSuffix;
	}

	@Override
	public final void onDragMoved(int fromIndex, int toIndex) {
		// moves the item one step at a time, swapping it with its neighbour
		synchronized(lock) {
			// Each step swaps neighbouring store records, offset by the header, and reports that
			// step. Moving 0 to 2 swaps store records 1↔2, then 2↔3.
			if (fromIndex < toIndex) {
				for(; fromIndex < toIndex; fromIndex++) {
					int next = fromIndex + 1;
					packStore.swapPacks(fromIndex + headerCount, next + headerCount);
					notifyItemMoved(fromIndex, next);
				}
			}
			else {
				for(; fromIndex > toIndex; fromIndex--) {
					int previous = fromIndex - 1;
					packStore.swapPacks(fromIndex + headerCount, previous + headerCount);
					notifyItemMoved(fromIndex, previous);
				}
			}
		}
	}
	
	@Override
	public void onDragStarted(int index) {
		// A second selection is ignored while a drag is still in progress.
		if (dragViewModel != null) return;
		
		selectedIndex = index;
		dragViewModel = (StickerTabViewModel)getItem(selectedIndex);
		dragViewModel.startDrag();
	}
	
	@Override
	public void onDragEnded(int index) {
		if (dragViewModel == null) return;
		
		// The move event is only sent when the pack is dropped at a different index from the one
		// it was picked up at.
		if (selectedIndex != index)
		{
			sendPackEvent("Sticker Pack Moved",refresh().get(index).getPackId());
		}

		dragViewModel.endDrag();
		dragViewModel = null;
	}

	@Override
	public void queuePackToggle(StickerPack pack) {
		// Packs are queued at the end, and toggleNextQueuedPack takes them from the front, in first-in
		// first-out order.
		pendingPacks.add(pendingPacks.size(), pack);
	}
	
	@Override
	public void toggleNextQueuedPack(){
		if(!pendingPacks.isEmpty()){
			togglePackVisibility(pendingPacks.remove(0));
		}
	}

	@Override
	public void togglePackVisibility(StickerPack pack) {
		// The event name depends on the active state the pack has before the store changes it.
		sendPackEvent(pack.isVisible() ? "Sticker Pack Removed" : "Sticker Pack Re-installed", pack.getPackId());

		synchronized(lock) {

			// The position is read before toggleVisibility and again after it, because the record's
			// place in the list can change.
			int currentIndex = refresh().indexOf(pack);
			StickerTabViewModel running = (StickerTabViewModel)getItem(currentIndex);
			
			running.setEnabled(false);
			packStore.toggleVisibility(pack);

			int secondIndex = refresh().indexOf(pack);
			notifyItemRemoved(currentIndex);
			notifyItemInserted(secondIndex);
			
			running = (StickerTabViewModel)getItem(secondIndex);
			running.setEnabled(true);
		}
	}

	@Override
	public void deletePack(StickerPack pack) {
		sendPackEvent("Sticker Pack Deleted", pack.getPackId());
		
		synchronized(lock) {
			int currentIndex = refresh().indexOf(pack);
			
			packStore.deletePack(pack);
			
			notifyItemRemoved(currentIndex);
		}
	}
	

	@Override
	public boolean isSticker(int index) {
		// total is the last index counted over the visible packs, and displayTotal the last index
		// over all the listed ones. With 4 visible of 6 packs, indexes 2 and 4 both count as last.
		int total = packStore.getVisiblePacks().size() - headerCount - 1;
		int displayTotal = refresh().size() - 1;

		return ((index == total) || (index == displayTotal));
	}
	
	private void sendPackEvent(String event, String id) { //sends a Mixpanel event
		
		mixpanel.track(event)
			.put("Pack ID", id)
			.prepare()
			.send();
	}
}
