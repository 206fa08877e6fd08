// Stand-in for Play's OnSuccessListener of a task.
package tasks;

public interface SuccessListener {
    void onSuccess(Object result);
}
