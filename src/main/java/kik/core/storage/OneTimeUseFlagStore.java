/*
 * Declares five one-time boolean flags, each with a getter returning a Promise and a setter that
 * returns nothing.
 */
package kik.core.storage;

import com.fenterex.events.Promise;

public interface OneTimeUseFlagStore
{
    Promise<Boolean> getFlagOne();
    void setFlagOne();
    
    Promise<Boolean> getFlagTwo();
    void setFlagTwo();
    
    Promise<Boolean> getFlagThree();
    void setFlagThree();
    
    Promise<Boolean> getFlagFour();
    void setFlagFour();
    
    Promise<Boolean> getFlagFive();
    void setFlagFive();
}
