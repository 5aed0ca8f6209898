/*
 * Completion for the agent's unzip call. It turns the returned app context into a BuildAppStruct,
 * rejects an appId and version pair that another BuildApp already has, and otherwise fills the
 * owner's application record from the struct and saves it. The image list is kept on the owner for
 * later use. The public callbacks go through the thread-context, backup and single-call aspects in
 * the same order as the other completions. The flow advances only after the database update
 * returns. Any agent error goes to the flow unchanged.
 */
package org.fenlario.appcenter.buildsystem;

import org.apache.commons.codec.binary.Base64;
import org.fenlario.core.Platform;
import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.CompletionSingleCallAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.buildapp.BuildAppStruct;
import org.fenlario.header.buildapp.BuildApplicationVO;
import org.fenlario.header.buildapp.VersionMeta;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.ReturnValueCompletion;
import org.fenlario.header.core.workflow.FlowTrigger;
import org.fenlario.header.errorcode.ErrorCode;
import org.fenlario.utils.gson.JSONObjectUtil;

class LocalStorageBuildSystemBase$11$2$1 extends ReturnValueCompletion<LocalStorageBuildSystemCommands.UnzipBuildAppRsp> {
	/**
	 * Enclosing unzip step, used to reach the owner's app record, flags and base services.
	 */
	final LocalStorageBuildSystemBase$11$2 step;

	LocalStorageBuildSystemBase$11$2$1(LocalStorageBuildSystemBase$11$2 outer, AsyncBackup backup,
			AsyncBackup[] backups, FlowTrigger flowTrigger) {
		super(backup, backups);
		step = outer;
		trigger = flowTrigger;
		HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
	}

	@Override
	public void success(LocalStorageBuildSystemCommands.UnzipBuildAppRsp rsp) {
		SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$4$1c333b0d(this);
		AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$3$993caa57(this,
				new LocalStorageBuildSystemBase$11$2$1$AjcClosure3(new Object[] { this, rsp }));
	}

	@Override
	public void fail(ErrorCode errorCode) {
		SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$5$7ca6ec36(this);
		AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$4$93d2d12c(this,
				new LocalStorageBuildSystemBase$11$2$1$AjcClosure7(new Object[] { this, errorCode }));
	}

	private final FlowTrigger trigger;

	static final void success_aroundBody0(LocalStorageBuildSystemBase$11$2$1 completion,
			LocalStorageBuildSystemCommands.UnzipBuildAppRsp rsp) {
		// The unzip flag is set before the duplicate check, so it stays true even when this body
		// then fails the flow.
		completion.step.flow.unzip = true;
		// the app context comes back base64-encoded JSON
		BuildAppStruct struct = (BuildAppStruct) JSONObjectUtil
				.toObject(new String(Base64.decodeBase64(rsp.appCtx)), BuildAppStruct.class);
		// Duplicate means the same appId together with the same version string; the same appId
		// with another version passes this check.
		if (completion.step.flow.buildSystem.checkIfAppIdExisted(struct.getAppId(),
				struct.getVersion().getVersion())) {
			// Fails the flow before any field of the app record is changed, so nothing from this
			// package is saved.
			completion.trigger.fail(Platform.operr(
					"add BuildApp failed, because appId[%s:%s] is duplicated by another BuildApp",
					new Object[] { struct.getAppId(), struct.getVersion().getVersion() }));
			return;
		}
		completion.step.flow.app.setTemplateContent(struct.getTemplate());
		VersionMeta version = struct.getVersion();
		completion.step.flow.app.setVersion(version.getVersion());
		completion.step.flow.app.setAppId(struct.getAppId());
		completion.step.flow.app.setDescription(struct.getDescription());
		completion.step.flow.app.setName(struct.getName());
		// Image list kept on the owner for later flow steps; it is not part of the saved app
		// record itself.
		completion.step.flow.imageInfos = struct.getImageMeta().getBuildImages();
		// The template is cleared after being copied into the template content, so the metadata
		// JSON below does not carry it a second time.
		struct.setTemplate(null);
		completion.step.flow.app.setAppMetaData(JSONObjectUtil.toJsonString(struct));
		// The refreshed entity replaces the owner's reference, so later steps work with the saved
		// state instead of the stale object.
		completion.step.flow.app = ((BuildApplicationVO) completion.step.flow.buildSystem.dbf
				.updateAndRefresh(completion.step.flow.app));
		// next() runs only after the save, so the following steps see the app with its appId,
		// version and metadata filled in.
		completion.trigger.next();
	}

	static final void success_aroundBody2(LocalStorageBuildSystemBase$11$2$1 completion,
			LocalStorageBuildSystemCommands.UnzipBuildAppRsp rsp) {
		CompletionSingleCallAspect.aspectOf()
				.ajc$around$org_fenlario_core_aspect_CompletionSingleCallAspect$3$788c73d1(completion,
						new LocalStorageBuildSystemBase$11$2$1$AjcClosure1(new Object[] { completion, rsp }));
	}

	static final void fail_aroundBody4(LocalStorageBuildSystemBase$11$2$1 completion, ErrorCode errorCode) {
		// The agent's error goes to the flow unchanged; the unzip flag stays false.
		completion.trigger.fail(errorCode);
	}

	static final void fail_aroundBody6(LocalStorageBuildSystemBase$11$2$1 completion, ErrorCode errorCode) {
		CompletionSingleCallAspect.aspectOf()
				.ajc$around$org_fenlario_core_aspect_CompletionSingleCallAspect$4$67db9e5c(completion,
						new LocalStorageBuildSystemBase$11$2$1$AjcClosure5(new Object[] { completion, errorCode }));
	}
}
