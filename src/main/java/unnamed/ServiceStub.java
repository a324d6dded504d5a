/*
 * Implements the mdservice binder interface by forwarding each call unchanged to the playback
 * service. The service is held through a weak reference, so the stub does not keep the service
 * object reachable by itself. Each call fetches the service anew with get(). Calls from other
 * processes arrive on binder pool threads rather than the main thread, so the service methods
 * reached here run on those threads.
 */
package unnamed;

import com.altatro.musicplayer.Service_Playbck;
import com.altatro.musicplayer.mdservice;

import java.lang.ref.WeakReference;

public final class ServiceStub extends mdservice.Stub {
	
	public ServiceStub(Service_Playbck service) {
		serviceRef = new WeakReference<Service_Playbck>(service);
	}
	
	/**
	 * Weak so that a client holding a binding to this stub does not by itself keep the service
	 * object alive.
	 */
	WeakReference<Service_Playbck> serviceRef;
	
	@Override
	public final void openFile(String path) {
		// openFile maps to the service's single-path open, and open maps to the overload taking an
		// id list and a start position.
		serviceRef.get().open(path);
	}

	@Override
	public final void open(long[] list, int position) {
		serviceRef.get().open(list,position);
	}

	@Override
	public final int getQueuePosition() {
		return serviceRef.get().getQueuePosition();
	}

	@Override
	public final void setQueuePosition(int index) {
		serviceRef.get().setQueuePosition(index);
	}

	@Override
	public final boolean isPlaying() {
		return serviceRef.get().isPlaying();
	}

	@Override
	public final void stop() {
		serviceRef.get().stop();
	}

	@Override
	public final void pause() {
		serviceRef.get().pause();
	}

	@Override
	public final void play() {
		serviceRef.get().play();
	}

	@Override
	public final void prev() {
		serviceRef.get().prev();
	}

	@Override
	public final void next() {
		// The binder next() takes no flag and always calls next(true), matching the broadcast
		// commands; only track completion uses next(false).
		serviceRef.get().next(true);
	}

	@Override
	public final String getTrackName() {
		return serviceRef.get().getTrackName();
	}

	@Override
	public final String getAlbumName() {
		return serviceRef.get().getAlbumName();
	}

	@Override
	public final long getAlbumId() {
		return serviceRef.get().getAlbumId();
	}

	@Override
	public final String getArtistName() {
		return serviceRef.get().getArtistName();
	}

	@Override
	public final long getArtistId() {
		return serviceRef.get().getArtistId();
	}

	@Override
	public final void enqueue(long[] list, int action) {
		// action is passed through without interpretation; its meaning is set by the service's
		// enqueue.
		serviceRef.get().enqueue(list, action);
	}

	@Override
	public final long[] getQueue() {
		return serviceRef.get().getQueue();
	}

	@Override
	public final void moveQueueItem(int from, int to) {
		serviceRef.get().moveQueueItem(from, to);
	}

	@Override
	public final String getPath() {
		return serviceRef.get().getPath();
	}

	@Override
	public final long getAudioId() {
		return serviceRef.get().getAudioId();
	}

	@Override
	public final long position() {
		return serviceRef.get().position();
	}

	@Override
	public final long duration() {
		return serviceRef.get().duration();
	}

	@Override
	public final long seek(long pos) {
		return serviceRef.get().seek(pos);
	}

	@Override
	public final void setShuffleMode(int shufflemode) {
		serviceRef.get().setShuffleMode(shufflemode);
	}

	@Override
	public final int getShuffleMode() {
		return serviceRef.get().getShuffleMode();
	}

	@Override
	public final int removeTracks(int first, int last) {
		return serviceRef.get().removeTracks(first, last);
	}

	@Override
	public final int removeTrack(long id) {
		return serviceRef.get().removeTrack(id);
	}

	@Override
	public final void setRepeatMode(int repeatmode) {
		serviceRef.get().setRepeatMode(repeatmode);
	}

	@Override
	public final int getRepeatMode() {
		return serviceRef.get().getRepeatMode();
	}

	@Override
	public final int getMediaMountedCount() {
		return serviceRef.get().getMediaMountedCount();
	}

	@Override
	public final int getAudioSessionId() {
		return serviceRef.get().getAudioSessionId();
	}
}
