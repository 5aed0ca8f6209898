package org.fenlario.core.cascade;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.fenlario.core.componentloader.PluginRegistry;
import org.fenlario.header.core.Completion;
import org.fenlario.header.core.NopeCompletion;
import org.fenlario.header.errorcode.ErrorCode;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * Stand-in for the absent server core: walks the cascade extensions by their edge names. For an
 * issuer, each extension that hangs from it first passes the action on to its own children, then
 * acts; last, the issuer's own extension acts. A failure stops the walk.
 */
public class CascadeFacade {
    @Autowired
    private PluginRegistry pluginRgty;

    public void asyncCascade(String actionCode, String issuer, Object context, Completion completion) {
        CascadeAction action = new CascadeAction().setActionCode(actionCode).setParentIssuer(issuer)
                .setParentIssuerContext(context).setRootIssuer(issuer).setRootIssuerContext(context);
        asyncCascade(action, completion);
    }

    /**
     * The same walk for an action the caller built, such as one that carries more than the code
     * and the issuer's rows.
     */
    public void asyncCascade(CascadeAction action, Completion completion) {
        String issuer = action.getParentIssuer();
        List<AbstractAsyncCascadeExtension> own = new ArrayList<>();
        for (AbstractAsyncCascadeExtension ext : extensions()) {
            if (issuer.equals(ext.getCascadeResourceName()) && !ext.getEdgeNames().contains(issuer)) {
                own.add(ext);
            }
        }
        children(action, new Completion(completion) {
            @Override
            public void success() {
                each(own.iterator(), action, completion);
            }

            @Override
            public void fail(ErrorCode errorCode) {
                completion.fail(errorCode);
            }
        });
    }

    /**
     * The cleanup cascade: like asyncCascade, for callers that wait for nothing.
     */
    public void asyncCascadeFull(String actionCode, String issuer, Object context, Completion completion) {
        asyncCascade(actionCode, issuer, context, completion == null ? new NopeCompletion() : completion);
    }

    private List<AbstractAsyncCascadeExtension> extensions() {
        return pluginRgty.getExtensionList(AbstractAsyncCascadeExtension.class);
    }

    private void children(CascadeAction action, Completion completion) {
        List<AbstractAsyncCascadeExtension> kids = new ArrayList<>();
        for (AbstractAsyncCascadeExtension ext : extensions()) {
            if (ext.getEdgeNames() != null && ext.getEdgeNames().contains(action.getParentIssuer())) {
                kids.add(ext);
            }
        }
        walk(kids.iterator(), action, completion);
    }

    private void walk(Iterator<AbstractAsyncCascadeExtension> it, CascadeAction action, Completion completion) {
        if (!it.hasNext()) {
            completion.success();
            return;
        }
        AbstractAsyncCascadeExtension ext = it.next();
        CascadeAction childAction = ext.createActionForChildResource(action);
        Completion act = new Completion(completion) {
            @Override
            public void success() {
                ext.asyncCascade(action, new Completion(completion) {
                    @Override
                    public void success() {
                        walk(it, action, completion);
                    }

                    @Override
                    public void fail(ErrorCode errorCode) {
                        completion.fail(errorCode);
                    }
                });
            }

            @Override
            public void fail(ErrorCode errorCode) {
                completion.fail(errorCode);
            }
        };
        if (childAction == null || childAction.getParentIssuer().equals(action.getParentIssuer())) {
            act.success();
        } else {
            children(childAction, act);
        }
    }

    private void each(Iterator<AbstractAsyncCascadeExtension> it, CascadeAction action, Completion completion) {
        if (!it.hasNext()) {
            completion.success();
            return;
        }
        it.next().asyncCascade(action, new Completion(completion) {
            @Override
            public void success() {
                each(it, action, completion);
            }

            @Override
            public void fail(ErrorCode errorCode) {
                completion.fail(errorCode);
            }
        });
    }
}
