/*
 * Builds a Firebase ComponentRuntime in which each of four concurrency qualifiers has a stub
 * Executor that records its qualifier, plus a CoroutineDispatcher component made by the matching
 * ExecutorFactory constant with that executor as its one required dependency. Dispatching once
 * through each dispatcher must record the qualifiers in the same order, so each constant is shown
 * to take the executor of its own qualifier.
 */
package app.executors;

import static org.junit.Assert.assertEquals;

import com.google.firebase.annotations.concurrent.Background;
import com.google.firebase.annotations.concurrent.Blocking;
import com.google.firebase.annotations.concurrent.Lightweight;
import com.google.firebase.annotations.concurrent.UiThread;
import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRuntime;
import com.google.firebase.components.Dependency;
import com.google.firebase.components.Qualified;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executor;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;

import org.junit.Test;

public class ExecutorFactoryTest {

    @Test
    @SuppressWarnings("unchecked")
    public void eachConstantDispatchesOnTheExecutorOfItsQualifier() {
        List<Class<? extends Annotation>> qualifiers = Arrays.asList(Blocking.class, Lightweight.class, Background.class, UiThread.class);
        // In the same order as the qualifiers: index i pairs a qualifier with its factory.
        ExecutorFactory[] factories = {ExecutorFactory.BLOCKING, ExecutorFactory.LIGHTWEIGHT, ExecutorFactory.BACKGROUND, ExecutorFactory.UI_THREAD};
        List<Class<?>> ran = new ArrayList<>();
        // Runnable::run makes the runtime run its own events inline.
        ComponentRuntime.Builder builder = ComponentRuntime.builder(Runnable::run);
        for (int i = 0; i < 4; i++) {
            Class<? extends Annotation> qualifier = qualifiers.get(i);
            Qualified<Executor> executor = Qualified.qualified(qualifier, Executor.class);
            // The stub never runs the command; only which executor was reached matters.
            builder.addComponent(Component.of((Executor) command -> ran.add(qualifier), executor));
            builder.addComponent(Component.builder(Qualified.qualified(qualifier, CoroutineDispatcher.class))
                    .add(Dependency.required(executor)).factory(factories[i]).build());
        }
        ComponentRuntime runtime = builder.build();
        for (Class<? extends Annotation> qualifier : qualifiers) {
            // An empty context and an empty block: only reaching the executor is checked.
            runtime.get(Qualified.qualified(qualifier, CoroutineDispatcher.class)).dispatch(EmptyCoroutineContext.INSTANCE, () -> { });
        }
        assertEquals(qualifiers, ran);
    }
}
