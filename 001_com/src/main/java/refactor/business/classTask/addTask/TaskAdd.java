/*
 * Empty marker type; TaskAddVH binds items of this type or its subclasses.
 */
package refactor.business.classTask.addTask;

public class TaskAdd {
}
