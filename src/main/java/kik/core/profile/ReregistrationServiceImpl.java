/*
 * Sends a pre-login reregistration request and, on success, writes the returned data records into
 * proto storage. It then syncs the address book and only after that reports the results to the
 * caller. If the send fails, the request is handed back through the callback so the caller can
 * decide whether to retry.
 */
package kik.core.profile;

import java.util.Hashtable;

import com.fenterex.events.PromiseCallback;

import kik.core.interfaces.ExperimentCallback;
import kik.core.interfaces.ExperimentFetcher;
import kik.core.interfaces.IAddressBookIntegration;
import kik.core.interfaces.ICommunication;
import kik.core.net.outgoing.OutgoingRequest;
import kik.core.net.outgoing.PreloginReregistrationRequest;
import kik.core.storage.ProtoStorage;

public final class ReregistrationServiceImpl implements ExperimentFetcher {
   IAddressBookIntegration addressBook;
   private ICommunication communication;
   ProtoStorage store;

   public ReregistrationServiceImpl(ICommunication communication, ProtoStorage store, IAddressBookIntegration addressBook) {
      this.communication = communication;
      this.store = store;
      this.addressBook = addressBook;
   }

   @Override
   public final void fetchExperiments(String username, String passkey, String deviceId, String installId, Hashtable<String, String> extras, final ExperimentCallback callback) {
      // The first constructor argument is null. The other values are passed through unchanged.
      final PreloginReregistrationRequest request = new PreloginReregistrationRequest(null, username, passkey, deviceId, installId, extras);

      // Both outcomes are reported through the caller's callback, and fetchExperiments returns
      // before either one arrives.
      this.communication.sendPacket(request).addListener(new PromiseCallback<OutgoingRequest>() {
         @Override
         public final void succeeded(OutgoingRequest result) {
            final PreloginReregistrationRequest response = (PreloginReregistrationRequest)result;
            ProtoStorage storage = ReregistrationServiceImpl.this.store;
            // Records are stored before the sync starts, so they are already in storage when the
            // callback runs.
            storage.fillEntriesMap(response.getXDataRecords(), response.getXDataRecordSets());

            // Report the experiments once the address book sync has finished
            PromiseCallback<Void> syncCallback = new PromiseCallback<Void>() {
               @Override
               public final void done() {
                  // The flag passed to the callback is true only when the response carries at
                  // least one data record.
                  callback.onExperimentsLoaded(response.getNode(), response.getUserProfile(),
                        !response.getXDataRecords().isEmpty(), response.getExperimentsResponse());
               }
            };
            IAddressBookIntegration integration = ReregistrationServiceImpl.this.addressBook;
            // The callback waits for this sync, so a sync that never reaches done means the
            // experiments are never reported.
            integration.syncAddressBook().addListener(syncCallback);
         }

         @Override
         public final void failed(Throwable error) {
            // The same request object is passed back, so the caller can send it again.
            callback.shouldRetry(request);
         }
      });
   }
}
