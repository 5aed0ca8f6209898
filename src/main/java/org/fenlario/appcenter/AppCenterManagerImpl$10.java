/*
 * Chain task that answers a request to preview the resources a published app's template would
 * produce. run applies the thread-context advice, and then AsyncBackupAspect's around advice calls
 * run_aroundBody2. That method wraps run_aroundBody0 in LogSafeAspect's around advice. The body
 * loads the app record and decodes its stored template with the request parameters and the app's
 * pre-params. It collects the actions from the creator's dryRun together with the condition
 * parameters, and replies with them. Every path sends exactly one reply and then calls
 * taskChain.next().
 */
package org.fenlario.appcenter;

import org.fenlario.cloudformation.template.CloudFormationCreator;
import org.fenlario.cloudformation.template.CloudFormationDecoder;
import org.fenlario.cloudformation.template.struct.CfnActions;
import org.fenlario.cloudformation.template.struct.CfnResults;
import org.fenlario.core.Platform;
import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.LogSafeAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.core.thread.ChainTask;
import org.fenlario.core.thread.SyncTaskChain;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.PassMaskWordsAspect;
import org.fenlario.header.appcenter.APIPreviewResourceFromAppMsg;
import org.fenlario.header.appcenter.PublishAppVO;
import org.fenlario.header.cloudformation.APIPreviewResourceStackReply;
import org.fenlario.header.cloudformation.PreviewResourceStruct;
import org.fenlario.header.core.AsyncBackup;

class AppCenterManagerImpl$10 extends ChainTask {
	final AppCenterManagerImpl manager;
	private final APIPreviewResourceFromAppMsg msg;

	AppCenterManagerImpl$10(AppCenterManagerImpl manager, AsyncBackup backup,
			AsyncBackup[] backups, APIPreviewResourceFromAppMsg msg) {
		super(backup, backups);
		this.manager = manager;
		this.msg = msg;
		// The finally block makes the PassMaskWords advice run even if the thread-context advice
		// throws.
		try {
			HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
		} finally {
			PassMaskWordsAspect.aspectOf().ajc$after$org_fenlario_header_PassMaskWordsAspect$1$a7cdb9ae(this);
		}
	}

	static final void run_aroundBody0(AppCenterManagerImpl$10 task, SyncTaskChain taskChain) {
		APIPreviewResourceStackReply reply = new APIPreviewResourceStackReply();
		PublishAppVO vo = (PublishAppVO) task.manager.dbf.findByUuid(task.msg.getAppUuid(), PublishAppVO.class);
		// When the app uuid matches no record, the task replies with an operation error and still
		// calls next() before returning.
		if (vo == null) {
			reply.setError(Platform.operr("PublishAppVO[uuid: %s] is not existed", new Object[] { task.msg.getAppUuid() }));
			task.manager.bus.reply(task.msg, reply);
			taskChain.next();
			return;
		}
		CloudFormationDecoder decoder = new CloudFormationDecoder();
		CfnResults result = decoder.decodeFromContent(vo.getTemplateContent(), task.msg.getParameters(),
				vo.getPreParams(), true);
		CloudFormationCreator creator = new CloudFormationCreator();
		PreviewResourceStruct restruct = new PreviewResourceStruct();
		CfnActions actions = creator.dryRun(result);
		// Each action from the dry run is copied into the preview struct's own action list.
		actions.getActions().forEach(action -> restruct.getActions().add(action));
		restruct.setConditions(result.getConditionParams());
		reply.setPreview(restruct);
		task.manager.bus.reply(task.msg, reply);
		taskChain.next();
	}

	/**
	 * The signature equals the task name, e.g. app uuid abc gives
	 * "create-app-from-publishapp-abc", so preview tasks for the same app share a signature.
	 */
	public String getSyncSignature() {
		return getName();
	}

	public void run(SyncTaskChain taskChain) {
		SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$11$69ec0bb3(this);
		// Advice order around the body: AsyncBackup on the outside, then LogSafe inside
		// run_aroundBody2, then the body.
		AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$12$6ac14efd(this,
				new AppCenterManagerImpl$10$AjcClosure3(new Object[] { this, taskChain }));
	}

	static final void run_aroundBody2(AppCenterManagerImpl$10 task, SyncTaskChain chain) {
		LogSafeAspect.aspectOf().ajc$around$org_fenlario_core_aspect_LogSafeAspect$1$bd747a33(task,
				new AppCenterManagerImpl$10$AjcClosure1(new Object[] { task, chain }));
	}

	public String getName() {
		return String.format("create-app-from-publishapp-%s", new Object[] { this.msg.getAppUuid() });
	}
}
