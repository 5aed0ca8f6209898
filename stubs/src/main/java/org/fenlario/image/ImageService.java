package org.fenlario.image;

import java.util.ArrayList;
import java.util.List;

import org.fenlario.core.Platform;
import org.fenlario.core.cloudbus.CloudBus;
import org.fenlario.core.db.DatabaseFacade;
import org.fenlario.core.db.Q;
import org.fenlario.core.db.SQL;
import org.fenlario.header.AbstractService;
import org.fenlario.header.image.AddImageMsg;
import org.fenlario.header.image.AddImageReply;
import org.fenlario.header.image.ImageBackupStorageRefVO;
import org.fenlario.header.image.ImageBackupStorageRefVO_;
import org.fenlario.header.image.ImageDeletionMsg;
import org.fenlario.header.image.ImageInventory;
import org.fenlario.header.image.ImageVO;
import org.fenlario.header.message.Message;
import org.fenlario.header.message.MessageReply;
import org.fenlario.storage.backup.imagestore.ImageStoreBackupStorageVO;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * Stand-in for the absent server core: the image service "image". AddImageMsg writes an image row
 * (Ready, its url as given, nothing is downloaded) and one ref per backup storage (the install path
 * of an image-store copy is imagestore://{imageUuid}/{file name}, else the url); ImageDeletionMsg
 * removes the image's refs on the given backup storages, and the image row once no ref is left.
 */
public class ImageService extends AbstractService {
    public static final String SERVICE_ID = "image";
    /** The scheme of an image-store copy's install path, {scheme}://{imageUuid}/{file name}. */
    public static final String IMAGE_STORE_SCHEME = "imagestore";

    @Autowired
    private CloudBus bus;
    @Autowired
    private DatabaseFacade dbf;

    @Override
    public String getId() {
        return bus.makeLocalServiceId(SERVICE_ID);
    }

    @Override
    public boolean start() {
        return true;
    }

    @Override
    public boolean stop() {
        return true;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg instanceof AddImageMsg) {
            handle((AddImageMsg) msg);
        } else if (msg instanceof ImageDeletionMsg) {
            handle((ImageDeletionMsg) msg);
        } else {
            bus.dealWithUnknownMessage(msg);
        }
    }

    private void handle(AddImageMsg msg) {
        ImageVO vo = new ImageVO();
        vo.setUuid(Platform.getUuid());
        vo.setName(msg.getName());
        vo.setDescription(msg.getDescription());
        vo.setUrl(msg.getUrl());
        vo.setFormat(msg.getFormat());
        vo.setMediaType(msg.getMediaType());
        vo.setPlatform(msg.getPlatform());
        vo.setGuestOsType(msg.getGuestOsType());
        vo.setArchitecture(msg.getArchitecture());
        vo.setSystem(msg.isSystem());
        vo.setType(msg.getType());
        vo.setStatus("Ready");
        List<ImageBackupStorageRefVO> refs = new ArrayList<>();
        for (String bsUuid : msg.getBackupStorageUuids() == null ? new ArrayList<String>() : msg.getBackupStorageUuids()) {
            ImageBackupStorageRefVO ref = new ImageBackupStorageRefVO();
            ref.setImageUuid(vo.getUuid());
            ref.setBackupStorageUuid(bsUuid);
            ref.setInstallPath(dbf.findByUuid(bsUuid, ImageStoreBackupStorageVO.class) == null ? msg.getUrl()
                    : String.format("%s://%s/%s", IMAGE_STORE_SCHEME, vo.getUuid(), msg.getUrl().substring(msg.getUrl().lastIndexOf('/') + 1)));
            refs.add(ref);
        }
        dbf.persist(vo);
        dbf.persistCollection(refs);
        AddImageReply reply = new AddImageReply();
        reply.setInventory(ImageInventory.valueOf(vo));
        bus.reply(msg, reply);
    }

    private void handle(ImageDeletionMsg msg) {
        if (msg.getBackupStorageUuids() != null && !msg.getBackupStorageUuids().isEmpty()) {
            SQL.New(ImageBackupStorageRefVO.class).eq(ImageBackupStorageRefVO_.imageUuid, msg.getImageUuid())
                    .in(ImageBackupStorageRefVO_.backupStorageUuid, msg.getBackupStorageUuids()).delete();
        }
        if (!Q.New(ImageBackupStorageRefVO.class).eq(ImageBackupStorageRefVO_.imageUuid, msg.getImageUuid()).isExists()) {
            dbf.removeByPrimaryKey(msg.getImageUuid(), ImageVO.class);
        }
        bus.reply(msg, new MessageReply());
    }
}
