/*
 * Shared function that maps any input to null, used with onErrorReturn so a failed lookup emits
 * null instead of an error.
 */
package lynx.stock.chat.vm.chats.search;

import rx.functions.Func1;

final class NullMapper implements Func1{
    private static final NullMapper INSTANCE = new NullMapper();
    private NullMapper(){}

    static Func1 getInstance(){
        return INSTANCE;
    }

    @Override
    public Object call(Object o){
        return null;
    }
}
