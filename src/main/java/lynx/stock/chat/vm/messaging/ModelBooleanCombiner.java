/*
 * Three-argument RxJava 1 function tied to one AbstractMessageViewModel: it casts its inputs to a
 * Contact and two Booleans and returns that model's combineState. Unlike the stateless mappers,
 * create builds a new instance for each model.
 */
package lynx.stock.chat.vm.messaging;

import kik.core.datatypes.Contact;

final class ModelBooleanCombiner implements rx.functions.Func3 {

    private final AbstractMessageViewModel model;

    private ModelBooleanCombiner(AbstractMessageViewModel model)
    {
        this.model = model;
    }

    public static rx.functions.Func3 create(AbstractMessageViewModel instance)
    {
        return new ModelBooleanCombiner(instance);
    }

    @Override  final public Object call(final Object sender, final Object visible, final Object enabled) {
        return model.combineState((Contact) sender, (Boolean) visible, (Boolean) enabled);
    }
}
