/*
 * Value object pairing a Jid with an optional EmojiStatus, created only through its nested Builder
 * because the constructor is private. equals and hashCode compare both fields with null-safe
 * checks, so two entries built from the same Jid and equal statuses are equal and hash alike.
 */
package com.fenterex.core.domain.users.info;

import javax.annotation.Nullable;

import com.fenterex.core.network.xmpp.jid.Jid;

import kik.core.chat.profile.EmojiStatus;

public final class ImmutableUserRosterEntry implements UserRosterEntry
{
   private final Jid _jid;
   private final EmojiStatus _emojiStatus;

   private ImmutableUserRosterEntry(
      Jid jid,
      @Nullable EmojiStatus emojiStatus)
   {
      _jid = jid;
      _emojiStatus = emojiStatus;
   }

   @Nullable
   @Override
   public final EmojiStatus getEmojiStatus()
   {
      return _emojiStatus;
   }

   @Override
   public final boolean equals(Object another)
   {
      if (this == another)
         return true;
      // The getClass comparison means only another ImmutableUserRosterEntry can match, which also
      // keeps the cast below from failing.
      return another != null
              && getClass() == another.getClass()
              && equalTo((ImmutableUserRosterEntry) another);
   }

   private boolean equalTo(ImmutableUserRosterEntry another)
   {
      return (_jid == null ? another._jid == null : _jid.equals(another._jid))
              && (_emojiStatus == null ? another._emojiStatus == null : _emojiStatus.equals(another._emojiStatus));
   }

   @Override
   public final int hashCode()
   {
      // Each field contributes as h*31+fieldHash, with null counting as 0: a jid hashing to 2 and
      // a null status give (0*31+2)*31+0 = 62.
      int h = 0;
      h = h * 31 + (_jid != null ? _jid.hashCode() : 0);
      h = h * 31 + (_emojiStatus != null ? _emojiStatus.hashCode() : 0);
      return h;
   }

   @Override
   public final String toString()
   {
      return "ImmutableUserRosterEntry{"
                 + "_jid=" + _jid
                 + ", _emojiStatus=" + _emojiStatus
                 + "}";
   }

   public static final class Builder
   {
      @Nullable
      private EmojiStatus       emojiStatus;
      /**
       * Required at construction; the status is optional and stays null unless setEmojiStatus is
       * called.
       */
      private final Jid      jid;

      public Builder(Jid jid)
      {
         this.jid = jid;
      }

      public final Builder setEmojiStatus(@Nullable EmojiStatus emojiStatus)
      {
         this.emojiStatus = emojiStatus;
         return this;
      }

      public final ImmutableUserRosterEntry build()
      {
         return new ImmutableUserRosterEntry(jid, emojiStatus);
      }
   }
}
