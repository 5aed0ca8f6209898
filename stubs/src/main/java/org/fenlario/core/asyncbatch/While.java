package org.fenlario.core.asyncbatch;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.fenlario.header.core.NoErrorCompletion;
import org.fenlario.header.core.WhileCompletion;
import org.fenlario.header.core.WhileDoneCompletion;
import org.fenlario.header.errorcode.ErrorCodeList;

/**
 * Stand-in for the absent server core: runs an asynchronous step for each item of a collection,
 * all at once (all), one by one (each) or n at a time (step), and calls the done completion once
 * every item has ended or one item called allDone().
 */
public class While<T> {
    public interface Do<T> {
        void accept(T item, WhileCompletion completion);
    }

    private final List<T> items;
    private Do<T> consumer;
    private int step;
    private Runnable onDone;
    private final ErrorCodeList errors = new ErrorCodeList();
    private Iterator<T> iterator;
    private int running;
    private int ended;
    private boolean finished;

    public While(Collection<T> items) {
        this.items = new ArrayList<>(items);
    }

    public While<T> all(Do<T> consumer) {
        return step(consumer, Integer.MAX_VALUE);
    }

    public While<T> each(Do<T> consumer) {
        return step(consumer, 1);
    }

    public While<T> step(Do<T> consumer, int step) {
        this.consumer = consumer;
        this.step = step;
        return this;
    }

    public void run(WhileDoneCompletion completion) {
        onDone = () -> completion.done(errors);
        start();
    }

    public void run(NoErrorCompletion completion) {
        onDone = completion::done;
        start();
    }

    private void start() {
        iterator = items.iterator();
        if (items.isEmpty()) {
            finish();
            return;
        }
        launch();
    }

    private void launch() {
        while (true) {
            T item;
            synchronized (this) {
                if (finished || !iterator.hasNext() || running >= step) {
                    return;
                }
                item = iterator.next();
                running++;
            }
            AtomicBoolean called = new AtomicBoolean();
            consumer.accept(item, new WhileCompletion() {
                @Override
                public void done() {
                    if (!called.compareAndSet(false, true)) {
                        return;
                    }
                    boolean last;
                    synchronized (While.this) {
                        running--;
                        ended++;
                        last = ended == items.size();
                    }
                    if (last) {
                        finish();
                    } else {
                        launch();
                    }
                }

                @Override
                public void allDone() {
                    if (called.compareAndSet(false, true)) {
                        finish();
                    }
                }
            });
        }
    }

    private void finish() {
        synchronized (this) {
            if (finished) {
                return;
            }
            finished = true;
        }
        onDone.run();
    }
}
