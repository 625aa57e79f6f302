package com.fenterex.xdata.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.dyuproject.protostuff.ByteString;
import com.dyuproject.protostuff.LinkedBuffer;
import com.dyuproject.protostuff.ProtobufIOUtil;
import com.dyuproject.protostuff.Schema;
import com.fenterex.xdata.model.browser.XBrowserHistoryBatch;
import com.fenterex.xdata.model.browser.XBrowserHistoryItem;
import com.fenterex.xdata.model.crypto.XPrivateEnvelope;
import com.fenterex.xdata.model.miscuserviewstate.XMiscUserViewState;
import com.fenterex.xdata.model.mixpanelmetrics.XMixpanelMetrics;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** XData records (job 39) keep their fields through the stored wire form and through Java serialization. */
@RunWith(RobolectricTestRunner.class)
public class XDataModelsTest {

    @Test
    public void browserHistoryBatchKeepsItsItemsInOrder() {
        XBrowserHistoryBatch batch = new XBrowserHistoryBatch()
                .addItem(new XBrowserHistoryItem().setId("a").setUrl("https://one.example/").setTimestamp(5L))
                .addItem(new XBrowserHistoryItem().setId("b").setTitle("Two"));

        XBrowserHistoryBatch read = roundTrip(batch, XBrowserHistoryBatch.getSchema(), new XBrowserHistoryBatch());

        assertEquals(2, read.getItemCount());
        assertEquals("https://one.example/", read.getItems().get(0).getUrl());
        assertEquals(Long.valueOf(5L), read.getItems().get(0).getTimestamp());
        assertEquals("Two", read.getItems().get(1).getTitle());
        assertNull(read.getItems().get(1).getUrl());
    }

    @Test
    public void envelopeKeepsItsBytesAndSchemaNamesItsFields() {
        XPrivateEnvelope envelope = new XPrivateEnvelope()
                .setIv(ByteString.copyFrom(new byte[] {1, 2, 3})).setEncryptedData(ByteString.copyFromUtf8("x"));

        XPrivateEnvelope read = roundTrip(envelope, XPrivateEnvelope.getSchema(), new XPrivateEnvelope());

        assertEquals(envelope.getIv(), read.getIv());
        assertEquals(envelope.getEncryptedData(), read.getEncryptedData());
        assertEquals(2, XPrivateEnvelope.getSchema().getFieldNumber("encryptedData"));
        assertEquals("iv", XPrivateEnvelope.getSchema().getFieldName(1));
    }

    /** The first commit's own models, read and written through Externalizable. */
    @Test
    public void presentModelsSurviveJavaSerialization() throws Exception {
        XMiscUserViewState state = new XMiscUserViewState().setStickerStoreLastVisitedDate(1234567890123L);
        XMixpanelMetrics metrics = new XMixpanelMetrics().setUserId("u1").setIsFirstAccount(false);

        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            state.writeExternal(out);
            metrics.writeExternal(out);
        }
        XMiscUserViewState readState = new XMiscUserViewState();
        XMixpanelMetrics readMetrics = new XMixpanelMetrics();
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()))) {
            readState.readExternal(in);
            readMetrics.readExternal(in);
        }

        assertEquals(Long.valueOf(1234567890123L), readState.getStickerStoreLastVisitedDate());
        assertEquals("u1", readMetrics.getUserId());
        assertEquals(Boolean.FALSE, readMetrics.getIsFirstAccount());
    }

    private static <T> T roundTrip(T message, Schema<T> schema, T empty) {
        byte[] data = ProtobufIOUtil.toByteArray(message, schema, LinkedBuffer.allocate(256));
        ProtobufIOUtil.mergeFrom(data, empty, schema);
        return empty;
    }
}
