/*
 * Adapts a SimpleUrlRequest to RxJava's Cancellable so that an emitter's cancellation cancels the
 * request; ImageViewModel installs it on its URL image load.
 */
package lynx.stock.chat.vm;

import com.fenterex.cache.SimpleUrlRequest;

final class RequestCanceller implements rx.functions.Cancellable {
        
        private final SimpleUrlRequest request;
        @Override
        public final void cancel() {
            request.cancel();
        }

        private RequestCanceller(SimpleUrlRequest request) {

            this.request = request;
        }

        public static rx.functions.Cancellable create(SimpleUrlRequest request) {
            return new RequestCanceller(request);
        }

    }
