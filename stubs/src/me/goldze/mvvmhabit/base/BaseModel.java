// Stand-in for MVVMHabit's BaseModel: the real library is an Android archive (AAR) that this JVM build cannot use; the app only uses it as an open base class for its data classes.
package me.goldze.mvvmhabit.base;

/**
 * Open base class of the app's data models. It holds no state; models that need to be
 * Serializable declare it themselves, which works because this class has a no-arg constructor.
 */
public class BaseModel {

    public BaseModel() {
    }
}
