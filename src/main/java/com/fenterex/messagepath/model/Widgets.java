package com.fenterex.messagepath.model;

import com.google.protobuf.ByteString;
import com.fenterex.protovalidation.ProtobufValidation;
import com.fenterex.ximodel.CommonModelProto;
import com.fenterex.ximodel.XiBareUserJid;
import com.fenterex.ximodel.XiBareUserJidOrBuilder;

public final class Widgets {

	public static final class WidgetAttachment extends com.google.protobuf.GeneratedMessageV3 implements WidgetAttachmentOrBuilder {
		private static final long serialVersionUID = 0L;
		private WidgetAttachment(com.google.protobuf.GeneratedMessageV3.Builder<?> builder) {
			super(builder);
		}
		private WidgetAttachment() {
			widgets_ = java.util.Collections.emptyList();
		}

		// Unknown fields are not retained.
		@Override
		public final com.google.protobuf.UnknownFieldSet getUnknownFields() {
			return com.google.protobuf.UnknownFieldSet.getDefaultInstance();
		}
		private WidgetAttachment(
				com.google.protobuf.CodedInputStream input,
				com.google.protobuf.ExtensionRegistryLite extensionRegistry)
						throws com.google.protobuf.InvalidProtocolBufferException {
			this();
			int mutable_bitField0_ = 0;
			try {
				boolean done = false;
				while (!done) {
					int tag = input.readTag();
					switch (tag) {
						case 0:
							done = true;
							break;
						default: {
							if (!input.skipField(tag)) {
								done = true;
							}
							break;
						}
						case 10: {
							if (!((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
								widgets_ = new java.util.ArrayList<Widget>();
								mutable_bitField0_ |= 0x00000001;
							}
							widgets_.add(input.readMessage(Widget.parser(), extensionRegistry));
							break;
						}
					}
				}
			} catch (com.google.protobuf.InvalidProtocolBufferException e) {
				throw e.setUnfinishedMessage(this);
			} catch (java.io.IOException e) {
				throw new com.google.protobuf.InvalidProtocolBufferException(
						e).setUnfinishedMessage(this);
			} finally {
				if (((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
					widgets_ = java.util.Collections.unmodifiableList(widgets_);
				}
				this.makeExtensionsImmutable();
			}
		}
		public static final com.google.protobuf.Descriptors.Descriptor getDescriptor() {
			return Widgets.widgetAttachmentDescriptor;
		}

		@Override
		protected com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
			return Widgets.widgetAttachmentFieldAccessorTable.ensureFieldAccessorsInitialized(
							WidgetAttachment.class, WidgetAttachmentBuilder.class);
		}


		public static final int WIDGETS_FIELD_NUMBER = 1;
		private java.util.List<Widget> widgets_;
		public final java.util.List<Widget> getWidgetsList() {
			return widgets_;
		}
		public final java.util.List<? extends WidgetOrBuilder> getWidgetsOrBuilderList() {
			return widgets_;
		}
		public final int getWidgetsCount() {
			return widgets_.size();
		}
		public final Widget getWidgets(int index) {
			return widgets_.get(index);
		}
		public final WidgetOrBuilder getWidgetsOrBuilder(int index) {
			return widgets_.get(index);
		}

		private byte memoizedIsInitialized = -1;
		@Override
		public final boolean isInitialized() {
			byte isInitialized = memoizedIsInitialized;
			if (isInitialized == 1) return true;
			if (isInitialized == 0) return false;

			memoizedIsInitialized = 1;
			return true;
		}

		@Override
		public final void writeTo(com.google.protobuf.CodedOutputStream output)
				throws java.io.IOException {
			for (int i = 0; i < widgets_.size(); i++) {
				output.writeMessage(1, widgets_.get(i));
			}
		}

		@Override
		public final int getSerializedSize() {
			int size = memoizedSize;
			if (size != -1) return size;

			size = 0;
			for (int i = 0; i < widgets_.size(); i++) {
				size += com.google.protobuf.CodedOutputStream
						.computeMessageSize(1, widgets_.get(i));
			}
			memoizedSize = size;
			return size;
		}

		@Override
		public boolean equals(final Object obj) {
			if (obj == this) {
				return true;
			}
			if (!(obj instanceof WidgetAttachment)) {
				return super.equals(obj);
			}
			WidgetAttachment other = (WidgetAttachment) obj;

			boolean result = true;
			result = result && getWidgetsList()
					.equals(other.getWidgetsList());
			return result;
		}

		@Override
		public int hashCode() {
			if (memoizedHashCode != 0) {
				return memoizedHashCode;
			}
			int hash = 779;
			hash = hash + getDescriptorForType().hashCode();
			if (getWidgetsCount() > 0) {
				hash = (37 * hash) + WIDGETS_FIELD_NUMBER;
				hash = (53 * hash) + getWidgetsList().hashCode();
			}
			hash = (29 * hash) + unknownFields.hashCode();
			memoizedHashCode = hash;
			return hash;
		}

		public static WidgetAttachment parseFrom(
				ByteString data) throws com.google.protobuf.InvalidProtocolBufferException {
			return PARSER.parseFrom(data);
		}
		public static WidgetAttachment parseFrom(
				ByteString data,
				com.google.protobuf.ExtensionRegistryLite extensionRegistry)
						throws com.google.protobuf.InvalidProtocolBufferException {
			return PARSER.parseFrom(data, extensionRegistry);
		}
		public static WidgetAttachment parseFrom(byte[] data)
				throws com.google.protobuf.InvalidProtocolBufferException {
			return PARSER.parseFrom(data);
		}
		public static WidgetAttachment parseFrom(
				byte[] data,
				com.google.protobuf.ExtensionRegistryLite extensionRegistry)
						throws com.google.protobuf.InvalidProtocolBufferException {
			return PARSER.parseFrom(data, extensionRegistry);
		}
		public static WidgetAttachment parseFrom(java.io.InputStream input)
				throws java.io.IOException {
			return com.google.protobuf.GeneratedMessageV3
					.parseWithIOException(PARSER, input);
		}
		public static WidgetAttachment parseFrom(
				java.io.InputStream input,
				com.google.protobuf.ExtensionRegistryLite extensionRegistry)
						throws java.io.IOException {
			return com.google.protobuf.GeneratedMessageV3
					.parseWithIOException(PARSER, input, extensionRegistry);
		}
		public static WidgetAttachment parseDelimitedFrom(java.io.InputStream input)
				throws java.io.IOException {
			return com.google.protobuf.GeneratedMessageV3
					.parseDelimitedWithIOException(PARSER, input);
		}

		public static WidgetAttachment parseDelimitedFrom(
				java.io.InputStream input,
				com.google.protobuf.ExtensionRegistryLite extensionRegistry)
						throws java.io.IOException {
			return com.google.protobuf.GeneratedMessageV3
					.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
		}
		public static WidgetAttachment parseFrom(
				com.google.protobuf.CodedInputStream input)
						throws java.io.IOException {
			return com.google.protobuf.GeneratedMessageV3
					.parseWithIOException(PARSER, input);
		}
		public static WidgetAttachment parseFrom(
				com.google.protobuf.CodedInputStream input,
				com.google.protobuf.ExtensionRegistryLite extensionRegistry)
						throws java.io.IOException {
			return com.google.protobuf.GeneratedMessageV3
					.parseWithIOException(PARSER, input, extensionRegistry);
		}

		@Override
		public WidgetAttachmentBuilder newBuilderForType() { return newBuilder(); }
		public static WidgetAttachmentBuilder newBuilder() {
			return DEFAULT_INSTANCE.toBuilder();
		}
		public static WidgetAttachmentBuilder newBuilder(WidgetAttachment prototype) {
			return DEFAULT_INSTANCE.toBuilder().mergeWidgetAttachment(prototype);
		}
		@Override
		public WidgetAttachmentBuilder toBuilder() {
			return this == DEFAULT_INSTANCE
					? new WidgetAttachmentBuilder() : new WidgetAttachmentBuilder().mergeWidgetAttachment(this);
		}

		@Override
		protected WidgetAttachmentBuilder newBuilderForType(
				BuilderParent parent) {
			WidgetAttachmentBuilder builder = new WidgetAttachmentBuilder(parent);
			return builder;
		}

		public static final class WidgetAttachmentBuilder
		extends com.google.protobuf.GeneratedMessageV3.Builder<WidgetAttachmentBuilder> implements WidgetAttachmentOrBuilder {
			private int bitField0_;

			@Override
			protected com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
			internalGetFieldAccessorTable() {
				return Widgets.widgetAttachmentFieldAccessorTable
						.ensureFieldAccessorsInitialized(
								WidgetAttachment.class, WidgetAttachmentBuilder.class);
			}

			private WidgetAttachmentBuilder() {
				maybeForceBuilderInitialization();
			}

			private WidgetAttachmentBuilder(
					BuilderParent parent) {
				super(parent);
				maybeForceBuilderInitialization();
			}
			private void maybeForceBuilderInitialization() {
				if (com.google.protobuf.GeneratedMessageV3
						.alwaysUseFieldBuilders) {
					getWidgetsFieldBuilder();
				}
			}
			@Override
			public WidgetAttachmentBuilder clear() {
				super.clear();
				if (widgetsBuilder_ == null) {
					widgets_ = java.util.Collections.emptyList();
					bitField0_ = (bitField0_ & ~0x00000001);
				} else {
					widgetsBuilder_.clear();
				}
				return this;
			}

			@Override
			public com.google.protobuf.Descriptors.Descriptor getDescriptorForType() {
				return Widgets.widgetAttachmentDescriptor;
			}


			@Override
			public WidgetAttachment getDefaultInstanceForType() {
				return WidgetAttachment.getDefaultInstance();
			}


			@Override
			public WidgetAttachment build() {
				WidgetAttachment result = buildPartial();
				if (!result.isInitialized()) {
					throw newUninitializedMessageException(result);
				}
				return result;
			}

			@Override
			public WidgetAttachment buildPartial() {
				WidgetAttachment result = new WidgetAttachment(this);
				if (widgetsBuilder_ == null) {
					if (((bitField0_ & 0x00000001) == 0x00000001)) {
						widgets_ = java.util.Collections.unmodifiableList(widgets_);
						bitField0_ = (bitField0_ & ~0x00000001);
					}
					result.widgets_ = widgets_;
				} else {
					result.widgets_ = widgetsBuilder_.build();
				}
				onBuilt();
				return result;
			}

			@Override
			public WidgetAttachmentBuilder clone() {
				return (WidgetAttachmentBuilder) super.clone();
			}
			@Override
			public WidgetAttachmentBuilder setField(
					com.google.protobuf.Descriptors.FieldDescriptor field,
					Object value) {
				return (WidgetAttachmentBuilder) super.setField(field, value);
			}
			@Override
			public WidgetAttachmentBuilder clearField(
					com.google.protobuf.Descriptors.FieldDescriptor field) {
				return (WidgetAttachmentBuilder) super.clearField(field);
			}
			@Override
			public WidgetAttachmentBuilder clearOneof(
					com.google.protobuf.Descriptors.OneofDescriptor oneof) {
				return (WidgetAttachmentBuilder) super.clearOneof(oneof);
			}
			@Override
			public WidgetAttachmentBuilder setRepeatedField(
					com.google.protobuf.Descriptors.FieldDescriptor field,
					int index, Object value) {
				return (WidgetAttachmentBuilder) super.setRepeatedField(field, index, value);
			}
			@Override
			public WidgetAttachmentBuilder addRepeatedField(
					com.google.protobuf.Descriptors.FieldDescriptor field,
					Object value) {
				return (WidgetAttachmentBuilder) super.addRepeatedField(field, value);
			}
			@Override
			public WidgetAttachmentBuilder mergeFrom(com.google.protobuf.Message other) {
				if (other instanceof WidgetAttachment) {
					return mergeWidgetAttachment((WidgetAttachment)other);
				} else {
					super.mergeFrom(other);
					return this;
				}
			}

			public WidgetAttachmentBuilder mergeWidgetAttachment(WidgetAttachment other) {
				if (other == WidgetAttachment.getDefaultInstance()) return this;
				if (widgetsBuilder_ == null) {
					if (!other.widgets_.isEmpty()) {
						if (widgets_.isEmpty()) {
							widgets_ = other.widgets_;
							bitField0_ = (bitField0_ & ~0x00000001);
						} else {
							if (!((bitField0_ & 0x00000001) == 0x00000001)) {
								widgets_ = new java.util.ArrayList<Widget>(widgets_);
								bitField0_ |= 0x00000001;
							}
							widgets_.addAll(other.widgets_);
						}
						onChanged();
					}
				} else {
					if (!other.widgets_.isEmpty()) {
						if (widgetsBuilder_.isEmpty()) {
							widgetsBuilder_.dispose();
							widgetsBuilder_ = null;
							widgets_ = other.widgets_;
							bitField0_ = (bitField0_ & ~0x00000001);
							widgetsBuilder_ = 
									com.google.protobuf.GeneratedMessageV3.alwaysUseFieldBuilders ?
											getWidgetsFieldBuilder() : null;
						} else {
							widgetsBuilder_.addAllMessages(other.widgets_);
						}
					}
				}
				onChanged();
				return this;
			}

			@Override
			public final boolean isInitialized() {
				return true;
			}

			@Override
			public WidgetAttachmentBuilder mergeFrom(
					com.google.protobuf.CodedInputStream input,
					com.google.protobuf.ExtensionRegistryLite extensionRegistry)
							throws java.io.IOException {
				WidgetAttachment parsedMessage = null;
				try {
					parsedMessage = WidgetAttachment.PARSER.parsePartialFrom(input, extensionRegistry);
				} catch (com.google.protobuf.InvalidProtocolBufferException e) {
					parsedMessage = (WidgetAttachment) e.getUnfinishedMessage();
					throw e.unwrapIOException();
				} finally {
					if (parsedMessage != null) {
						mergeWidgetAttachment(parsedMessage);
					}
				}
				return this;
			}

			// Unknown fields are dropped.
			@Override
			public final WidgetAttachmentBuilder setUnknownFields(
					final com.google.protobuf.UnknownFieldSet unknownFields) {
				return this;
			}

			@Override
			public final WidgetAttachmentBuilder mergeUnknownFields(
					final com.google.protobuf.UnknownFieldSet unknownFields) {
				return this;
			}

			private java.util.List<Widget> widgets_ = java.util.Collections.emptyList();

			private com.google.protobuf.RepeatedFieldBuilderV3<
					Widget, Widget.WidgetBuilder, WidgetOrBuilder> widgetsBuilder_;

			private com.google.protobuf.RepeatedFieldBuilderV3<
					Widget, Widget.WidgetBuilder, WidgetOrBuilder> 
			getWidgetsFieldBuilder() {
				if (widgetsBuilder_ == null) {
					widgetsBuilder_ = new com.google.protobuf.RepeatedFieldBuilderV3<
							Widget, Widget.WidgetBuilder, WidgetOrBuilder>(
									widgets_,
									((bitField0_ & 0x00000001) == 0x00000001),
									getParentForChildren(),
									isClean());
					widgets_ = null;
				}
				return widgetsBuilder_;
			}

		}

		private static final WidgetAttachment DEFAULT_INSTANCE = new WidgetAttachment();
		public static WidgetAttachment getDefaultInstance() {
			return DEFAULT_INSTANCE;
		}

		private static final com.google.protobuf.Parser<WidgetAttachment>
		PARSER = new com.google.protobuf.AbstractParser<WidgetAttachment>() {
			@Override
			public WidgetAttachment parsePartialFrom(
					com.google.protobuf.CodedInputStream input,
					com.google.protobuf.ExtensionRegistryLite extensionRegistry)
							throws com.google.protobuf.InvalidProtocolBufferException {
				return new WidgetAttachment(input, extensionRegistry);
			}
		};

		public static com.google.protobuf.Parser<WidgetAttachment> parser() {
			return PARSER;
		}

		@Override
		public com.google.protobuf.Parser<WidgetAttachment> getParserForType() {
			return PARSER;
		}

		@Override
		public WidgetAttachment getDefaultInstanceForType() {
			return DEFAULT_INSTANCE;
		}

	}

	private static final com.google.protobuf.Descriptors.Descriptor widgetAttachmentDescriptor;
	private static final
	com.google.protobuf.GeneratedMessageV3.FieldAccessorTable widgetAttachmentFieldAccessorTable;

	public interface WidgetAttachmentOrBuilder
extends com.google.protobuf.MessageOrBuilder {

	}

	public static final class Widget extends com.google.protobuf.GeneratedMessageV3 implements WidgetOrBuilder {
		private static final long serialVersionUID = 0L;
		private Widget(com.google.protobuf.GeneratedMessageV3.Builder<?> builder) {
			super(builder);
		}
		private Widget() {
		}

		// Unknown fields are not retained.
		@Override
		public final com.google.protobuf.UnknownFieldSet getUnknownFields() {
			return com.google.protobuf.UnknownFieldSet.getDefaultInstance();
		}
		private Widget(
				com.google.protobuf.CodedInputStream input,
				com.google.protobuf.ExtensionRegistryLite extensionRegistry)
						throws com.google.protobuf.InvalidProtocolBufferException {
			this();
			try {
				boolean done = false;
				while (!done) {
					int tag = input.readTag();
					switch (tag) {
						case 0:
							done = true;
							break;
						default: {
							if (!input.skipField(tag)) {
								done = true;
							}
							break;
						}
						case 10: {
							XiBareUserJid.Builder subBuilder = null;
							if (to_ != null) {
								subBuilder = to_.toBuilder();
							}
							to_ = input.readMessage(XiBareUserJid.parser(), extensionRegistry);
							if (subBuilder != null) {
								subBuilder.mergeFrom(to_);
								to_ = subBuilder.buildPartial();
							}

							break;
						}
						case 258: {
							TextWidget.TextWidgetBuilder subBuilder = null;
							if (typeCase_ == 32) {
								subBuilder = ((TextWidget) type_).toBuilder();
							}
							type_ = input.readMessage(TextWidget.parser(), extensionRegistry);
							if (subBuilder != null) {
								subBuilder.mergeTextWidget((TextWidget) type_);
								type_ = subBuilder.buildPartial();
							}
							typeCase_ = 32;
							break;
						}
					}
				}
			} catch (com.google.protobuf.InvalidProtocolBufferException e) {
				throw e.setUnfinishedMessage(this);
			} catch (java.io.IOException e) {
				throw new com.google.protobuf.InvalidProtocolBufferException(
						e).setUnfinishedMessage(this);
			} finally {
				this.makeExtensionsImmutable();
			}
		}

		@Override
		protected WidgetBuilder newBuilderForType(com.google.protobuf.GeneratedMessageV3.BuilderParent parent) {
			return new WidgetBuilder(parent);
		}

		@Override
		public WidgetBuilder newBuilderForType() {
			return DEFAULT_INSTANCE.toBuilder();
		}

		@Override
		protected com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
			return Widgets.widgetFieldAccessorTable.ensureFieldAccessorsInitialized(
							Widget.class, WidgetBuilder.class);
		}

		public static enum TypeCase
		implements com.google.protobuf.Internal.EnumLite {
			TEXT_WIDGET(32),
			TYPE_NOT_SET(0);
			private final int value;
			private TypeCase(int value) {
				this.value = value;
			}

			@Deprecated
			public static TypeCase valueOf(int value) {
				return forNumber(value);
			}

			public static TypeCase forNumber(int value) {
				switch (value) {
					case 32: return TEXT_WIDGET;
					case 0: return TYPE_NOT_SET;
					default: return null;
				}
			}
			@Override
			public int getNumber() {
				return this.value;
			}
		};

		public final TypeCase getTypeCase() {
			return TypeCase.forNumber(
					typeCase_);
		}

		private int typeCase_ = 0;
		private Object type_;


		private XiBareUserJid to_;
		public final boolean hasTo() {
			return to_ != null;
		}
		public final XiBareUserJid getTo() {
			return to_ == null ? XiBareUserJid.getDefaultInstance() : to_;
		}

		public final TextWidget getTextWidget() {
			return typeCase_ == 32 ? (TextWidget) type_ : TextWidget.getDefaultInstance();
		}

		private byte memoizedIsInitialized = -1;
		@Override
		public final boolean isInitialized() {
			byte isInitialized = memoizedIsInitialized;
			if (isInitialized == 1) return true;
			if (isInitialized == 0) return false;

			memoizedIsInitialized = 1;
			return true;
		}

		@Override
		public final void writeTo(com.google.protobuf.CodedOutputStream output)
				throws java.io.IOException {
			if (to_ != null) {
				output.writeMessage(1, getTo());
			}
			if (typeCase_ == 32) {
				output.writeMessage(32, (TextWidget) type_);
			}
		}

		@Override
		public final int getSerializedSize() {
			int size = memoizedSize;
			if (size != -1) return size;

			size = 0;
			if (to_ != null) {
				size += com.google.protobuf.CodedOutputStream
						.computeMessageSize(1, getTo());
			}
			if (typeCase_ == 32) {
				size += com.google.protobuf.CodedOutputStream
						.computeMessageSize(32, (TextWidget) type_);
			}
			memoizedSize = size;
			return size;
		}

		@Override
		public boolean equals(final Object obj) {
			if (obj == this) {
				return true;
			}
			if (!(obj instanceof Widget)) {
				return super.equals(obj);
			}
			Widget other = (Widget) obj;

			boolean result = true;
			result = result && (hasTo() == other.hasTo());
			if (hasTo()) {
				result = result && getTo()
						.equals(other.getTo());
			}
			result = result && getTypeCase().equals(
					other.getTypeCase());
			if (!result) return false;
			switch (typeCase_) {
				case 32:
					result = result && getTextWidget()
							.equals(other.getTextWidget());
					break;
				case 0:
				default:
			}
			return result;
		}

		@Override
		public int hashCode() {
			if (memoizedHashCode != 0) {
				return memoizedHashCode;
			}
			int hash = 779;
			hash = hash + getDescriptorForType().hashCode();
			if (hasTo()) {
				hash = (37 * hash) + 1;
				hash = (53 * hash) + getTo().hashCode();
			}
			switch (typeCase_) {
				case 32:
					hash = (37 * hash) + 32;
					hash = (53 * hash) + getTextWidget().hashCode();
					break;
				case 0:
				default:
			}
			hash = (29 * hash) + unknownFields.hashCode();
			memoizedHashCode = hash;
			return hash;
		}

		@Override
		public WidgetBuilder toBuilder() {
			return this == DEFAULT_INSTANCE
					? new WidgetBuilder() : new WidgetBuilder().mergeWidget(this);
		}


		public static final class WidgetBuilder
		 extends com.google.protobuf.GeneratedMessageV3.Builder<WidgetBuilder> implements WidgetOrBuilder {
			@Override
			protected com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
			internalGetFieldAccessorTable() {
				return Widgets.widgetFieldAccessorTable
						.ensureFieldAccessorsInitialized(
								Widget.class, WidgetBuilder.class);
			}

			private WidgetBuilder() {
				maybeForceBuilderInitialization();
			}

			private WidgetBuilder(
					BuilderParent parent) {
				super(parent);
				maybeForceBuilderInitialization();
			}
			private void maybeForceBuilderInitialization() {
				if (com.google.protobuf.GeneratedMessageV3
						.alwaysUseFieldBuilders) {
				}
			}
			@Override
			public WidgetBuilder clear() {
				super.clear();
				if (toBuilder_ == null) {
					to_ = null;
				} else {
					to_ = null;
					toBuilder_ = null;
				}

				typeCase_ = 0;
				type_ = null;
				return this;
			}

			@Override
			public com.google.protobuf.Descriptors.Descriptor getDescriptorForType() {
				return Widgets.widgetDescriptor;
			}


			@Override
			public Widget getDefaultInstanceForType() {
				return Widget.getDefaultInstance();
			}


			@Override
			public Widget build() {
				Widget result = buildPartial();
				if (!result.isInitialized()) {
					throw newUninitializedMessageException(result);
				}
				return result;
			}

			@Override
			public Widget buildPartial() {
				Widget result = new Widget(this);
				if (toBuilder_ == null) {
					result.to_ = to_;
				} else {
					result.to_ = toBuilder_.build();
				}
				if (typeCase_ == 32) {
					if (textWidgetBuilder_ == null) {
						result.type_ = type_;
					} else {
						result.type_ = textWidgetBuilder_.build();
					}
				}
				result.typeCase_ = typeCase_;
				onBuilt();
				return result;
			}

			@Override
			public WidgetBuilder clone() {
				return (WidgetBuilder) super.clone();
			}
			@Override
			public WidgetBuilder setField(
					com.google.protobuf.Descriptors.FieldDescriptor field,
					Object value) {
				return (WidgetBuilder) super.setField(field, value);
			}
			@Override
			public WidgetBuilder clearField(
					com.google.protobuf.Descriptors.FieldDescriptor field) {
				return (WidgetBuilder) super.clearField(field);
			}
			@Override
			public WidgetBuilder clearOneof(
					com.google.protobuf.Descriptors.OneofDescriptor oneof) {
				return (WidgetBuilder) super.clearOneof(oneof);
			}
			@Override
			public WidgetBuilder setRepeatedField(
					com.google.protobuf.Descriptors.FieldDescriptor field,
					int index, Object value) {
				return (WidgetBuilder) super.setRepeatedField(field, index, value);
			}
			@Override
			public WidgetBuilder addRepeatedField(
					com.google.protobuf.Descriptors.FieldDescriptor field,
					Object value) {
				return (WidgetBuilder) super.addRepeatedField(field, value);
			}
			@Override
			public WidgetBuilder mergeFrom(com.google.protobuf.Message other) {
				if (other instanceof Widget) {
					return mergeWidget((Widget)other);
				} else {
					super.mergeFrom(other);
					return this;
				}
			}

			public WidgetBuilder mergeWidget(Widget other) {
				if (other == Widget.getDefaultInstance()) return this;
				if (other.hasTo()) {
					XiBareUserJid value = other.getTo();
					if (toBuilder_ == null) {
						if (to_ != null) {
							to_ =
									XiBareUserJid.newBuilder(to_).mergeFrom(value).buildPartial();
						} else {
							to_ = value;
						}
						onChanged();
					} else {
						toBuilder_.mergeFrom(value);
					}
				}
				switch (other.getTypeCase()) {
					case TEXT_WIDGET: {
						TextWidget value = other.getTextWidget();
						if (textWidgetBuilder_ == null) {
							if (typeCase_ == 32 &&
									type_ != TextWidget.getDefaultInstance()) {
								type_ = TextWidget.newBuilder((TextWidget) type_)
										.mergeTextWidget(value).buildPartial();
							} else {
								type_ = value;
							}
							onChanged();
						} else {
							if (typeCase_ == 32) {
								textWidgetBuilder_.mergeFrom(value);
							}
							textWidgetBuilder_.setMessage(value);
						}
						typeCase_ = 32;
						break;
					}
					default: {
						break;
					}
				}
				onChanged();
				return this;
			}

			@Override
			public final boolean isInitialized() {
				return true;
			}

			@Override
			public WidgetBuilder mergeFrom(
					com.google.protobuf.CodedInputStream input,
					com.google.protobuf.ExtensionRegistryLite extensionRegistry)
							throws java.io.IOException {
				Widget parsedMessage = null;
				try {
					parsedMessage = Widget.PARSER.parsePartialFrom(input, extensionRegistry);
				} catch (com.google.protobuf.InvalidProtocolBufferException e) {
					parsedMessage = (Widget) e.getUnfinishedMessage();
					throw e.unwrapIOException();
				} finally {
					if (parsedMessage != null) {
						mergeWidget(parsedMessage);
					}
				}
				return this;
			}

			// Unknown fields are dropped.
			@Override
			public final WidgetBuilder setUnknownFields(
					final com.google.protobuf.UnknownFieldSet unknownFields) {
				return this;
			}

			@Override
			public final WidgetBuilder mergeUnknownFields(
					final com.google.protobuf.UnknownFieldSet unknownFields) {
				return this;
			}

			private int typeCase_ = 0;
			private Object type_;

			private XiBareUserJid to_ = null;
			private com.google.protobuf.SingleFieldBuilderV3<
					XiBareUserJid, XiBareUserJid.Builder, XiBareUserJidOrBuilder> toBuilder_;

			private com.google.protobuf.SingleFieldBuilderV3<
					TextWidget, TextWidget.TextWidgetBuilder, TextWidgetOrBuilder> textWidgetBuilder_;

		}

		private static final Widget DEFAULT_INSTANCE = new Widget();
		public static Widget getDefaultInstance() {
			return DEFAULT_INSTANCE;
		}

		private static final com.google.protobuf.Parser<Widget>
		PARSER = new com.google.protobuf.AbstractParser<Widget>() {
			@Override
			public Widget parsePartialFrom(
					com.google.protobuf.CodedInputStream input,
					com.google.protobuf.ExtensionRegistryLite extensionRegistry)
							throws com.google.protobuf.InvalidProtocolBufferException {
				return new Widget(input, extensionRegistry);
			}
		};

		public static com.google.protobuf.Parser<Widget> parser() {
			return PARSER;
		}

		@Override
		public com.google.protobuf.Parser<Widget> getParserForType() {
			return PARSER;
		}

		@Override
		public Widget getDefaultInstanceForType() {
			return DEFAULT_INSTANCE;
		}

	}

	private static final com.google.protobuf.Descriptors.Descriptor widgetDescriptor;
	private static final
	com.google.protobuf.GeneratedMessageV3.FieldAccessorTable widgetFieldAccessorTable;
	public interface WidgetOrBuilder
extends com.google.protobuf.MessageOrBuilder {

	}

	public static final class TextWidget extends com.google.protobuf.GeneratedMessageV3 implements TextWidgetOrBuilder {
		private static final long serialVersionUID = 0L;

		private TextWidget(com.google.protobuf.GeneratedMessageV3.Builder<?> builder) {
			super(builder);
		}
		private TextWidget() {
			body_ = "";
			title_ = "";
		}

		// Unknown fields are not retained.
		@Override
		public final com.google.protobuf.UnknownFieldSet getUnknownFields() {
			return com.google.protobuf.UnknownFieldSet.getDefaultInstance();
		}
		private TextWidget(
				com.google.protobuf.CodedInputStream input,
				com.google.protobuf.ExtensionRegistryLite extensionRegistry)
						throws com.google.protobuf.InvalidProtocolBufferException {
			this();
			try {
				boolean done = false;
				while (!done) {
					int tag = input.readTag();
					switch (tag) {
						case 0:
							done = true;
							break;
						default: {
							if (!input.skipField(tag)) {
								done = true;
							}
							break;
						}
						case 10: {
							String s = input.readStringRequireUtf8();

							body_ = s;
							break;
						}
						case 18: {
							String s = input.readStringRequireUtf8();

							title_ = s;
							break;
						}
						case 26: {
							Keyboards.Keyboard.Builder subBuilder = null;
							if (keyboard_ != null) {
								subBuilder = keyboard_.toBuilder();
							}
							keyboard_ = input.readMessage(Keyboards.Keyboard.parser(), extensionRegistry);
							if (subBuilder != null) {
								subBuilder.mergeFrom(keyboard_);
								keyboard_ = subBuilder.buildPartial();
							}

							break;
						}
					}
				}
			} catch (com.google.protobuf.InvalidProtocolBufferException e) {
				throw e.setUnfinishedMessage(this);
			} catch (java.io.IOException e) {
				throw new com.google.protobuf.InvalidProtocolBufferException(
						e).setUnfinishedMessage(this);
			} finally {
				this.makeExtensionsImmutable();
			}
		}

		@Override
		protected TextWidgetBuilder newBuilderForType(com.google.protobuf.GeneratedMessageV3.BuilderParent parent) {
			return new TextWidgetBuilder(parent);
		}

		@Override
		public TextWidgetBuilder newBuilderForType() {
			return DEFAULT_INSTANCE.toBuilder();
		}

		@Override
		protected com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
			return Widgets.textWidgetFieldAccessorTable.ensureFieldAccessorsInitialized(
							TextWidget.class, TextWidgetBuilder.class);
		}


		private volatile Object body_;

		public final String getBody() {
			Object ref = body_;
			if (ref instanceof String) {
				return (String) ref;
			} else {
				ByteString bs = (ByteString) ref;
				String s = bs.toStringUtf8();
				body_ = s;
				return s;
			}
		}
		private ByteString getBodyBytes() {
			Object ref = body_;
			if (ref instanceof String) {
				ByteString b = ByteString.copyFromUtf8((String) ref);
				body_ = b;
				return b;
			} else {
				return (ByteString) ref;
			}
		}

		private volatile Object title_;

		public final String getTitle() {
			Object ref = title_;
			if (ref instanceof String) {
				return (String) ref;
			} else {
				ByteString bs = (ByteString) ref;
				String s = bs.toStringUtf8();
				title_ = s;
				return s;
			}
		}
		private ByteString getTitleBytes() {
			Object ref = title_;
			if (ref instanceof String) {
				ByteString b = 
						ByteString.copyFromUtf8((String) ref);
				title_ = b;
				return b;
			} else {
				return (ByteString) ref;
			}
		}

		private Keyboards.Keyboard keyboard_;
		public final boolean hasKeyboard() {
			return keyboard_ != null;
		}
		public final Keyboards.Keyboard getKeyboard() {
			return keyboard_ == null ? Keyboards.Keyboard.getDefaultInstance() : keyboard_;
		}

		private byte memoizedIsInitialized = -1;
		@Override
		public final boolean isInitialized() {
			byte isInitialized = memoizedIsInitialized;
			if (isInitialized == 1) return true;
			if (isInitialized == 0) return false;

			memoizedIsInitialized = 1;
			return true;
		}

		@Override
		public final void writeTo(com.google.protobuf.CodedOutputStream output)
				throws java.io.IOException {
			if (!getBodyBytes().isEmpty()) {
				com.google.protobuf.GeneratedMessageV3.writeString(output, 1, body_);
			}
			if (!getTitleBytes().isEmpty()) {
				com.google.protobuf.GeneratedMessageV3.writeString(output, 2, title_);
			}
			if (keyboard_ != null) {
				output.writeMessage(3, getKeyboard());
			}
		}

		@Override
		public final int getSerializedSize() {
			int size = memoizedSize;
			if (size != -1) return size;

			size = 0;
			if (!getBodyBytes().isEmpty()) {
				size += com.google.protobuf.GeneratedMessageV3.computeStringSize(1, body_);
			}
			if (!getTitleBytes().isEmpty()) {
				size += com.google.protobuf.GeneratedMessageV3.computeStringSize(2, title_);
			}
			if (keyboard_ != null) {
				size += com.google.protobuf.CodedOutputStream
						.computeMessageSize(3, getKeyboard());
			}
			memoizedSize = size;
			return size;
		}

		@Override
		public boolean equals(final Object obj) {
			if (obj == this) {
				return true;
			}
			if (!(obj instanceof TextWidget)) {
				return super.equals(obj);
			}
			TextWidget other = (TextWidget) obj;

			boolean result = true;
			result = result && getBody()
					.equals(other.getBody());
			result = result && getTitle()
					.equals(other.getTitle());
			result = result && (hasKeyboard() == other.hasKeyboard());
			if (hasKeyboard()) {
				result = result && getKeyboard()
						.equals(other.getKeyboard());
			}
			return result;
		}

		@Override
		public int hashCode() {
			if (memoizedHashCode != 0) {
				return memoizedHashCode;
			}
			int hash = 779;
			hash = hash + getDescriptorForType().hashCode();
			hash = (37 * hash) + 1;
			hash = (53 * hash) + getBody().hashCode();
			hash = (37 * hash) + 2;
			hash = (53 * hash) + getTitle().hashCode();
			if (hasKeyboard()) {
				hash = (37 * hash) + 3;
				hash = (53 * hash) + getKeyboard().hashCode();
			}
			hash = (29 * hash) + unknownFields.hashCode();
			memoizedHashCode = hash;
			return hash;
		}

		public static TextWidgetBuilder newBuilder(TextWidget prototype) {
			return DEFAULT_INSTANCE.toBuilder().mergeTextWidget(prototype);
		}
		@Override
		public TextWidgetBuilder toBuilder() {
			return this == DEFAULT_INSTANCE
					? new TextWidgetBuilder() : new TextWidgetBuilder().mergeTextWidget(this);
		}


		public static final class TextWidgetBuilder
		 extends com.google.protobuf.GeneratedMessageV3.Builder<TextWidgetBuilder> implements TextWidgetOrBuilder {
			@Override
			protected com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
			internalGetFieldAccessorTable() {
				return Widgets.textWidgetFieldAccessorTable
						.ensureFieldAccessorsInitialized(
								TextWidget.class, TextWidgetBuilder.class);
			}

			private TextWidgetBuilder() {
				maybeForceBuilderInitialization();
			}

			private TextWidgetBuilder(
					BuilderParent parent) {
				super(parent);
				maybeForceBuilderInitialization();
			}
			private void maybeForceBuilderInitialization() {
				if (com.google.protobuf.GeneratedMessageV3
						.alwaysUseFieldBuilders) {
				}
			}
			@Override
			public TextWidgetBuilder clear() {
				super.clear();
				body_ = "";

				title_ = "";

				if (keyboardBuilder_ == null) {
					keyboard_ = null;
				} else {
					keyboard_ = null;
					keyboardBuilder_ = null;
				}
				return this;
			}

			@Override
			public com.google.protobuf.Descriptors.Descriptor getDescriptorForType() {
				return Widgets.textWidgetDescriptor;
			}


			@Override
			public TextWidget getDefaultInstanceForType() {
				return TextWidget.getDefaultInstance();
			}


			@Override
			public TextWidget build() {
				TextWidget result = buildPartial();
				if (!result.isInitialized()) {
					throw newUninitializedMessageException(result);
				}
				return result;
			}

			@Override
			public TextWidget buildPartial() {
				TextWidget result = new TextWidget(this);
				result.body_ = body_;
				result.title_ = title_;
				if (keyboardBuilder_ == null) {
					result.keyboard_ = keyboard_;
				} else {
					result.keyboard_ = keyboardBuilder_.build();
				}
				onBuilt();
				return result;
			}

			@Override
			public TextWidgetBuilder clone() {
				return (TextWidgetBuilder) super.clone();
			}
			@Override
			public TextWidgetBuilder setField(
					com.google.protobuf.Descriptors.FieldDescriptor field,
					Object value) {
				return (TextWidgetBuilder) super.setField(field, value);
			}
			@Override
			public TextWidgetBuilder clearField(
					com.google.protobuf.Descriptors.FieldDescriptor field) {
				return (TextWidgetBuilder) super.clearField(field);
			}
			@Override
			public TextWidgetBuilder clearOneof(
					com.google.protobuf.Descriptors.OneofDescriptor oneof) {
				return (TextWidgetBuilder) super.clearOneof(oneof);
			}
			@Override
			public TextWidgetBuilder setRepeatedField(
					com.google.protobuf.Descriptors.FieldDescriptor field,
					int index, Object value) {
				return (TextWidgetBuilder) super.setRepeatedField(field, index, value);
			}
			@Override
			public TextWidgetBuilder addRepeatedField(
					com.google.protobuf.Descriptors.FieldDescriptor field,
					Object value) {
				return (TextWidgetBuilder) super.addRepeatedField(field, value);
			}
			@Override
			public TextWidgetBuilder mergeFrom(com.google.protobuf.Message other) {
				if (other instanceof TextWidget) {
					return mergeTextWidget((TextWidget)other);
				} else {
					super.mergeFrom(other);
					return this;
				}
			}

			public TextWidgetBuilder mergeTextWidget(TextWidget other) {
				if (other == TextWidget.getDefaultInstance()) return this;
				if (!other.getBody().isEmpty()) {
					body_ = other.body_;
					onChanged();
				}
				if (!other.getTitle().isEmpty()) {
					title_ = other.title_;
					onChanged();
				}
				if (other.hasKeyboard()) {
					Keyboards.Keyboard value = other.getKeyboard();
					if (keyboardBuilder_ == null) {
						if (keyboard_ != null) {
							keyboard_ =
								Keyboards.Keyboard.newBuilder(keyboard_).mergeFrom(value).buildPartial();
						} else {
							keyboard_ = value;
						}
						onChanged();
					} else {
						keyboardBuilder_.mergeFrom(value);
					}
				}
				onChanged();
				return this;
			}

			@Override
			public final boolean isInitialized() {
				return true;
			}

			@Override
			public TextWidgetBuilder mergeFrom(
					com.google.protobuf.CodedInputStream input,
					com.google.protobuf.ExtensionRegistryLite extensionRegistry)
							throws java.io.IOException {
				TextWidget parsedMessage = null;
				try {
					parsedMessage = TextWidget.PARSER.parsePartialFrom(input, extensionRegistry);
				} catch (com.google.protobuf.InvalidProtocolBufferException e) {
					parsedMessage = (TextWidget) e.getUnfinishedMessage();
					throw e.unwrapIOException();
				} finally {
					if (parsedMessage != null) {
						mergeTextWidget(parsedMessage);
					}
				}
				return this;
			}

			// Unknown fields are dropped.
			@Override
			public final TextWidgetBuilder setUnknownFields(
					final com.google.protobuf.UnknownFieldSet unknownFields) {
				return this;
			}

			@Override
			public final TextWidgetBuilder mergeUnknownFields(
					final com.google.protobuf.UnknownFieldSet unknownFields) {
				return this;
			}

			private Object body_ = "";

			private Object title_ = "";

			private Keyboards.Keyboard keyboard_ = null;
			private com.google.protobuf.SingleFieldBuilderV3<
					Keyboards.Keyboard, Keyboards.Keyboard.Builder, Keyboards.KeyboardOrBuilder> keyboardBuilder_;

		}

		private static final TextWidget DEFAULT_INSTANCE = new TextWidget();
		public static TextWidget getDefaultInstance() {
			return DEFAULT_INSTANCE;
		}

		private static final com.google.protobuf.Parser<TextWidget>
		PARSER = new com.google.protobuf.AbstractParser<TextWidget>() {
			@Override
			public TextWidget parsePartialFrom(
					com.google.protobuf.CodedInputStream input,
					com.google.protobuf.ExtensionRegistryLite extensionRegistry)
							throws com.google.protobuf.InvalidProtocolBufferException {
				return new TextWidget(input, extensionRegistry);
			}
		};

		public static com.google.protobuf.Parser<TextWidget> parser() {
			return PARSER;
		}

		@Override
		public com.google.protobuf.Parser<TextWidget> getParserForType() {
			return PARSER;
		}

		@Override
		public TextWidget getDefaultInstanceForType() {
			return DEFAULT_INSTANCE;
		}

	}

	private static final com.google.protobuf.Descriptors.Descriptor textWidgetDescriptor;
	private static final
	com.google.protobuf.GeneratedMessageV3.FieldAccessorTable textWidgetFieldAccessorTable;

	public interface TextWidgetOrBuilder
extends com.google.protobuf.MessageOrBuilder {


	}

	private static com.google.protobuf.Descriptors.FileDescriptor
	descriptor;
	static {
		java.lang.String[] descriptorData = {
				"\n\u001cmessagepath/v1/widgets.proto\u0012\u0015common.messagepath.v1\u001a\u0012common_model.proto\u001a\u0019protobuf_validation.proto\u001a\u001emessagepath/v1/keyboards.proto\"P\n\u0010WidgetAttachment\u0012<\n\u0007widgets\u0018\u0001 \u0003(\u000b2\u001d.common.messagepath.v1.WidgetB\f\u00ca\u009d%\b\b\u0001x\u0001\u0080\u0001\u00e8\u0007\"u\n\u0006Widget\u0012)\n\u0002to\u0018\u0001 \u0001(\u000b2\u0015.common.XiBareUserJidB\u0006\u00ca\u009d%\u0002\b\0\u00128\n\u000btext_widget\u0018  \u0001(\u000b2!.common.messagepath.v1.TextWidgetH\0B\u0006\n\u0004type\"|\n\nTextWidget\u0012\u0019\n\u0004body\u0018\u0001 \u0001(\tB\u000b\u00ca\u009d%\u0007\b\u0001(\u00010\u00e8\u0007\u0012\u0018\n\u0005title\u0018\u0002 \u0001(\tB\t\u00ca\u009d%\u0005\b\u00000\u00e8\u0007",
				"\u00129\n\bkeyboard\u0018\u0003 \u0001(\u000b2\u001f.common.messagepath.v1.KeyboardB\u0006\u00ca\u009d%\u0002\b\0Bw\n\u0019com.kik.messagepath.modelZSgithub.com/exampleorgname/xiphias-model-common/generated/go/messagepath;messagepath\u00a2\u0002\u0004MPTHb\u0006proto3"
		};
		com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = 
				new com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner() {
			@Override
			public com.google.protobuf.ExtensionRegistry 
					assignDescriptors(
							com.google.protobuf.Descriptors.FileDescriptor root) {
				descriptor = root;
				return null;
			}
		};
		com.google.protobuf.Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData,
				new com.google.protobuf.Descriptors.FileDescriptor[] {
						CommonModelProto.getDescriptor(),
						ProtobufValidation.getDescriptor(),
						Keyboards.getDescriptor(),
				}, assigner);
		widgetAttachmentDescriptor = getDescriptor().getMessageTypes().get(0);
		widgetAttachmentFieldAccessorTable = new
				com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
						widgetAttachmentDescriptor,
						new java.lang.String[] { "Widgets", });
		widgetDescriptor = getDescriptor().getMessageTypes().get(1);
		widgetFieldAccessorTable = new
				com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
						widgetDescriptor,
						new java.lang.String[] { "To", "TextWidget", "Type", });
		textWidgetDescriptor = getDescriptor().getMessageTypes().get(2);
		textWidgetFieldAccessorTable = new
				com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
						textWidgetDescriptor,
						new java.lang.String[] { "Body", "Title", "Keyboard", });
		com.google.protobuf.ExtensionRegistry registry =
				com.google.protobuf.ExtensionRegistry.newInstance();
		registry.add(ProtobufValidation.fieldValidation);
		com.google.protobuf.Descriptors.FileDescriptor
		.internalUpdateFileDescriptor(descriptor, registry);
		CommonModelProto.getDescriptor();
		ProtobufValidation.getDescriptor();
		Keyboards.getDescriptor();
	}

	public static com.google.protobuf.Descriptors.FileDescriptor
	getDescriptor() {
		return descriptor;
	}

}
